/*
 * Shows question options in one of two modes that share the question_item2 layout. Pair mode hides
 * the other area and shows two options with text and images. Each option is wired to listeners
 * that mark it right or wrong against the correct key. Single mode hides the question area and
 * shows one option whose mark and background come from its state field. The listener classes work
 * through this view's package-visible mark and title fields.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.lidroid.xutils.BitmapUtils;

public class QuestionOptionView extends LinearLayout {
    TextView optionText1;
    TextView optionText2;
    TextView titleView;
    ImageView correctMark;
    ImageView correctMark1;
    ImageView correctMark2;
    ImageView wrongMark;
    ImageView wrongMark1;
    ImageView wrongMark2;
    ImageView optionImage1;
    ImageView optionImage2;
    ImageView optionBg1;
    ImageView optionBg2;
    RelativeLayout othersLayout;
    RelativeLayout questionLayout;
    int position;

    /**
     * Pair mode. position is stored only here; the single-option constructor leaves it at 0.
     */
    public QuestionOptionView(Context context, NSDQFChooseOptionBean option1, NSDQFChooseOptionBean option2, String correctKey, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.question_item2, this);
        findViews();
        this.position = position;
        othersLayout.setVisibility(View.GONE);
        bindPair(option1, option2, correctKey);
    }

    public QuestionOptionView(Context context, NSDQFChooseOptionBean option, String correctKey) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.question_item2, this);
        findViews();
        // Single mode hides the pair area, the reverse of what the pair constructor hides.
        questionLayout.setVisibility(View.GONE);
        bindSingle(option, correctKey);
    }


    /**
     * Both modes look up every view, including those in the hidden area.
     */
    public void findViews() {
        questionLayout = (RelativeLayout) findViewById(R.id.ques3);
        othersLayout = (RelativeLayout) findViewById(R.id.quesothers);
        optionText1 = (TextView) this.findViewById(R.id.textView1);
        optionText2 = (TextView) this.findViewById(R.id.textView2);
        titleView = (TextView) this.findViewById(R.id.title);

        optionImage1 = (ImageView) this.findViewById(R.id.imageView1);
        optionImage2 = (ImageView) this.findViewById(R.id.imageView2);
        correctMark = (ImageView) this.findViewById(R.id.right);
        wrongMark = (ImageView) this.findViewById(R.id.error);
        wrongMark1 = (ImageView) findViewById(R.id.View1error);
        wrongMark2 = (ImageView) findViewById(R.id.View2error);
        correctMark2 = (ImageView) findViewById(R.id.View2right);
        correctMark1 = (ImageView) findViewById(R.id.View1right);
        optionBg1 = (ImageView) findViewById(R.id.imageView1bg);
        optionBg2 = (ImageView) findViewById(R.id.imageView2bg);
    }

    /**
     * Both marks are hidden first. State "1" then shows the right mark and state "0" shows the
     * wrong mark, both with the answered background. State "9" gets a different background.
     */
    public void bindSingle(NSDQFChooseOptionBean option, String correctKey) {
        titleView.setText(option.questionOption);
        wrongMark.setVisibility(View.GONE);
        correctMark.setVisibility(View.GONE);

        if (option.state.equals("1")) {
            correctMark.setVisibility(View.VISIBLE);
            titleView.setBackgroundResource(R.drawable.newbutton2);

        }
        if (option.state.equals("0")) {
            wrongMark.setVisibility(View.VISIBLE);
            titleView.setBackgroundResource(R.drawable.newbutton2);
        }
        if (option.state.equals("9")) {
            titleView.setBackgroundResource(R.drawable.helpthridbg);
            // State 9 is replaced after its background is applied, so a later bind of the same
            // option does not take this branch again.
            option.state = "";
        }
    }

    public void bindPair(final NSDQFChooseOptionBean option1, final NSDQFChooseOptionBean option2, final String correctKey) {

        optionText1.setText(option1.questionOption);
        optionText2.setText(option2.questionOption);
        // One BitmapUtils instance loads both option images into their image views.
        BitmapUtils imageLoader = new BitmapUtils(this.getContext());
        imageLoader.display(optionImage1, option1.questionOptionImage);
        imageLoader.display(optionImage2, option2.questionOptionImage);

        // Each option's background image and text get separate listeners. The backgrounds use
        // FirstOptionClickListener and SecondOptionClickListener. Option 1's text uses
        // OptionClickListener, and option 2's text uses SecondOptionClickListener2.
        optionBg1.setOnClickListener(new FirstOptionClickListener(this, option1, correctKey));
        optionBg2.setOnClickListener(new SecondOptionClickListener(this, option2, correctKey));
        optionText1.setOnClickListener(new OptionClickListener(this, option1, correctKey));
        optionText2.setOnClickListener(new SecondOptionClickListener2(this, option2, correctKey));


    }
}
