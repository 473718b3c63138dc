/*
 * Opens ExercisesAnswerActivity for the tapped answer row, passing the answer id and flags derived
 * from the enclosing view's paper and the shared server time.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerFormModel;

class PaperAnswerItemClickListener implements AdapterView.OnItemClickListener {
  final PaperAnswersView answersView;

  PaperAnswerItemClickListener(PaperAnswersView answersView) {
    this.answersView = answersView;
  }

  public void onItemClick(AdapterView<?> adapterView,  View                 itemView, int position, long id)
  {
      AnswerFormModel answer =
              (AnswerFormModel)adapterView.getAdapter().getItem(position);//得到选择的答案实体
      Intent intent = new Intent(this.answersView.context, ExercisesAnswerActivity.class);
      // The 'anwser' extra is true when the row holds no answer, and in that case no 'aid' extra
      // is added.
      intent.putExtra("anwser", answer == null);
      if (answer != null)
          intent.putExtra("aid", answer.getId());
      // True once the submit deadline is at or before serverTime; e.g. deadline 1000 and
      // serverTime 1000 give true.
      intent.putExtra("submitStop", this.answersView.paper.getSubmitDeadline().intValue() <= AppApplication.serverTime);
      // Only paper type 20 sets the subjective flag.
      intent.putExtra("subjective", this.answersView.paper.getType() == 20);
      intent.putExtra("eva", true);
      intent.putExtra("pid", this.answersView.paper.getId());
      this.answersView.context.startActivity(intent);
  }  
}
