/*
 * Opens the forms screen for a tapped unsubmitted paper, passing the whole PaperModel as the
 * 'paper_info' extra.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;
import com.mellevia.study.data.model.PaperModel;

class UnsubmitPaperItemClickListener implements AdapterView.OnItemClickListener {
  final UnsubmitPapersView papersView;

  UnsubmitPaperItemClickListener(UnsubmitPapersView papersView) {
    this.papersView = papersView;
  }

  public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {

    PaperModel paperModel = (PaperModel)adapterView.getAdapter().getItem(position);
    Intent intent ;
      // Only type 10 opens TGroupPaperFormsObjActivity; every other type, including unknown
      // values, goes to TGroupPaperFormsSubActivity.
      if(paperModel.getType() == 10)
          intent = new Intent(this.papersView.context, TGroupPaperFormsObjActivity.class);
      else
          intent = new Intent(this.papersView.context, TGroupPaperFormsSubActivity.class);
    intent.putExtra("paper_info", paperModel);
    this.papersView.context.startActivity(intent);
  }
}
