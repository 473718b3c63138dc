/*
 * Opens the forms screen for a tapped unevaluated paper, passing the whole PaperModel as the
 * 'paper_info' extra.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;
import com.mellevia.study.data.model.PaperModel;

class UnevaPaperItemClickListener implements AdapterView.OnItemClickListener {
  final UnevaPapersView papersView;

  UnevaPaperItemClickListener(UnevaPapersView papersView) {
    this.papersView = papersView;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //缺省为主观卷
    PaperModel paperModel = (PaperModel)parent.getAdapter().getItem(position);
    Intent intent ;
    // Only type 10 opens TGroupPaperFormsObjActivity; every other type, including unknown values,
    // falls back to TGroupPaperFormsSubActivity.
    if (paperModel.getType() == 10) {
        intent = new Intent(this.papersView.context, TGroupPaperFormsObjActivity.class);
    }  else {
        intent = new Intent(this.papersView.context, TGroupPaperFormsSubActivity.class);
    }
    intent.putExtra("paper_info", paperModel);
    this.papersView.context.startActivity(intent);
  }
}
