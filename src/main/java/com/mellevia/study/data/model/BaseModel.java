package com.mellevia.study.data.model;

import java.io.Serializable;

/** Data of an answer that carries nothing the app reads. */
public class BaseModel implements Serializable {
}
