/*
 * Builds one question's view from a Question and wires listeners that record the user's choice. It
 * inflates the layout and adds image loads to the caller's list. Types 3 and 4 then get answer
 * slots and word tiles, and other types get lettered options. Listeners and the answer callback
 * share small arrays as mutable state. The callback also goes to the screen's countdown when the
 * context is the quiz activity.
 */
package com.obsario.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsario.module.tjl.activity.TingjianlaActivity;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the view of a question and takes the user's answer: text choices (types 0 and 1), picture choices (type 2),
 * or the answer's characters picked from the 18 words into answer slots (types 3 and 4). The answer goes to
 * {@link #finishQuestion}; the screen's countdown gives it when the time runs out.
 */
public class QuizController {
	protected final Context context;
	protected final ViewGroup root;
	/**
	 * The question view built most recently; each createAdView call replaces it.
	 */
	View questionView;

	public QuizController(Context context, ViewGroup root) {
		this.context = context;
		this.root = root;
	}

	/** The statues the user has, shown with the question. */
	public int getBonus() {
		// Reads statue.amount from the detector's preferences, or 0 when it is unset.
		return DetectorActivity.getPrefs(context).getInt("statue.amount", 0);
	}

	/**
	 * The question's view; the images it shows are added to requests, to be loaded once the view is shown.
	 */
	public ViewGroup createAdView(Question question, List requests) {
		int type = question.getType();
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup view = (ViewGroup) inflater.inflate(ResourceIds.layout.resolve(context, ""), root, false);
		questionView = view;
		view.setTag(question.getStQuestionId());
		((TextView) view.findViewById(ResourceIds.id.resolve(context, ""))).setText(question.getStQuestionContent());
		// A question without a picture adds no image request.
		if (StringUtils.isNotEmpty(question.getStPicContent())) {
			requests.add(new ImageRequest(question.getStPicContent(),
					(ImageView) view.findViewById(ResourceIds.id.resolve(context, "")), imageOptions(), null));
		}
		// A one-element array works as a shared flag: the listeners and the callback hold the same
		// array, so a write by one is seen by all.
		boolean[] locked = new boolean[1];
		ChoiceCallback callback;
		// Types 3 and 4 need a non-null answer and a non-null word string; the answer's length
		// sets the number of slots.
		if (type == 3 || type == 4) {
			String answer = question.getStQuestionAnswer();
			String words = question.getStWords();
			ViewGroup slotLayout = (ViewGroup) view.findViewById(ResourceIds.id.resolve(context, ""));
			ViewGroup wordLayout = (ViewGroup) view.findViewById(ResourceIds.id.resolve(context, ""));
			List slots = new ArrayList();
			List tiles = new ArrayList();
			// Shared between the slot and tile listeners; it starts as the answer length and 0.
			int[] position = new int[] { answer.length(), 0 };
			callback = new AnswerCheckCallback(this, locked, question, slots, tiles);
			for (int i = 0; i < answer.length(); i++) {
				TextView slot = (TextView) inflater.inflate(ResourceIds.layout.resolve(context, ""), slotLayout, false);
				// Only the first slot starts selected.
				slot.setSelected(i == 0);
				slot.setOnClickListener(new AnswerSlotClickListener(this, locked, position, slots));
				slotLayout.addView(slot);
				slots.add(slot);
			}
			for (int i = 0; i < words.length(); i++) {
				TextView tile = (TextView) inflater.inflate(ResourceIds.layout.resolve(context, ""), wordLayout, false);
				// One tile is made for each character of the word string, in order.
				tile.setText(String.valueOf(words.charAt(i)));
				tile.setOnClickListener(new TileClickListener(this, locked, position, slots, callback));
				wordLayout.addView(tile);
				tiles.add(tile);
			}
		} else {
			// Here the answer goes through StringUtils.trimOrEmpty, while the slot branch uses it
			// raw.
			String answer = StringUtils.trimOrEmpty(question.getStQuestionAnswer());
			ViewGroup optionLayout = (ViewGroup) view.findViewById(ResourceIds.id.resolve(context, ""));
			List options = new ArrayList();
			// Starts at -1, below any option index.
			int[] selectedIndex = new int[] { -1 };
			callback = new SingleChoiceCallback(this, locked, selectedIndex, options);
			List texts = question.getAllOptions();
			String[] pictures = { question.getStPicA(), question.getStPicB(), question.getStPicC(), question.getStPicD() };
			// Picture questions count only the leading non-empty pictures; text questions take
			// every option text.
			int count = type == 2 ? countPictures(pictures) : texts.size();
			for (int i = 0; i < count; i++) {
				// Example: i = 2 gives the letter C.
				String letter = String.valueOf((char) ('A' + i));
				TextView option = (TextView) inflater.inflate(ResourceIds.layout.resolve(context, ""), optionLayout, false);
				if (type == 2) {
					option.setText(letter);
					option.setOnClickListener(new OptionTapListener(this, locked, selectedIndex, options, callback));
					ImageView picture = (ImageView) inflater.inflate(ResourceIds.layout.resolve(context, ""), optionLayout,
							false);
					// Each picture goes into the layout just before its letter option.
					optionLayout.addView(picture);
					requests.add(new ImageRequest(pictures[i], picture, imageOptions(), null));
				} else {
					option.setText((String) texts.get(i));
					option.setOnClickListener(new OptionClickListener(this, locked, selectedIndex, options, callback));
				}
				// The tag marks the correct option. Answer "b" matches letter B ignoring case, or
				// the answer may equal the option's full text exactly.
				option.setTag(Boolean.valueOf(answer.equalsIgnoreCase(letter) || answer.equals(option.getText().toString())));
				optionLayout.addView(option);
				options.add(option);
			}
		}
		// Only the quiz activity gets the countdown; with any other context, only the listeners
		// reach the callback.
		if (context instanceof TingjianlaActivity) {
			TingjianlaActivity.setCountdownTask((TingjianlaActivity) context, callback);
		}
		return view;
	}

	private static int countPictures(String[] pictures) {
		int count = 0;
		// Counting stops at the first empty picture, so A, B, empty, D counts 2.
		while (count < pictures.length && StringUtils.isNotEmpty(pictures[count])) {
			count++;
		}
		return count;
	}

	private static DisplayOptions imageOptions() {
		// Builds new options on each call, with images cached in memory and on disk.
		return new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/** Called by the choice callbacks with the user's answer. */
	public void onAnswered(String questionId, boolean correct, String content) {
		// Forwards to finishQuestion, which does nothing in this class; overriding it is how a
		// subclass acts on the answer.
		finishQuestion(questionId, correct, content);
	}

	protected void finishQuestion(String questionId, boolean result, String text) {
	}
}
