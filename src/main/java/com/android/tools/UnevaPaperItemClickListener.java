package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.activity.TGroupPaperFormsSubActivity;
import com.mellevia.study.data.model.PaperModel;

class UnevaPaperItemClickListener implements AdapterView.OnItemClickListener {
  final UnevaPapersView outer;

  UnevaPaperItemClickListener(UnevaPapersView papersView) {
    this.outer = papersView;
  }

  public void onItemClick(AdapterView<?> parent, View gridView, int index, long id) {
    //缺省为主观卷
    PaperModel paperModel = (PaperModel)parent.getAdapter().getItem(index);
    Intent intent ;
    // Paper type 10 opens the Obj screen. Every other value, including unknown ones, opens the Sub
    // screen.
    if (paperModel.getType() == 10) {
        intent = new Intent(this.outer.context, TGroupPaperFormsObjActivity.class);
    }  else {
        intent = new Intent(this.outer.context, TGroupPaperFormsSubActivity.class);
    }
    // The whole PaperModel goes in as an extra, so it must stay Serializable or Parcelable for
    // this call to compile.
    intent.putExtra("paper_info", paperModel);
    this.outer.context.startActivity(intent);
  }
}
