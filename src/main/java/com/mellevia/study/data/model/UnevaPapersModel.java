package com.mellevia.study.data.model;

/**
 * A paper with classmates' answer sheets the user has not evaluated yet. It is a PaperModel, as
 * the list's click listener reads its rows.
 */
public class UnevaPapersModel extends PaperModel {
}
