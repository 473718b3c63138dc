package com.mellevia.study.activity;

/** The answer forms of a paper of any type but objective: the same screen as the objective one. */
public class TGroupPaperFormsSubActivity extends TGroupPaperFormsObjActivity {
}
