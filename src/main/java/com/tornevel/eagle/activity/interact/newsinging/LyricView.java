/*
 * Draws a list of lyric lines centred in the view. The current line is in a larger yellow font at
 * mid-height, and the other lines are in white, stacked above and below it. Callers hand over the
 * lines with setSentenceEntities and move the highlight with setCurrentLine. The size captured in
 * onSizeChanged fixes the centre point. Neither setter redraws the view itself.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LyricView extends TextView {

    private float viewWidth;
    
    private float viewHeight; // TextView的宽 高

    /**
     * Vertical distance between lyric baselines, in pixels. For example, at a height of 800 the
     * current line sits at 400, the line before it at 340 and the line after it at 460.
     */
    private float lineSpacing = 60.0f;
    
    private float baseOffset = 25.0f;

    private Paint highlightPaint;// 要显示句子的高亮的画笔 
    private Paint normalPaint;// 要显示句子的普通的画笔 

    private int currentLine = 0; // 当前行数 

    /**
     * The list starts empty, so a draw before the lines are set fails on get and draws no lyrics.
     */
    private List<LrcLine> sentences = new ArrayList<LrcLine>(); 


    public LyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaints();
    }
  
    public LyricView(Context context, AttributeSet attrs) { 
        super(context, attrs);
        initPaints();
    }
    public LyricView(Context context) {
        super(context);

        initPaints();
    }
    
    public void setSentenceEntities(List<LrcLine> sentences) { 
        this.sentences = sentences;
    }  

    /**
     * Both paints centre text on its x coordinate, so drawing at half the view width centres each
     * line.
     */
    private void initPaints() { 
        setFocusable(true); 
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint =  new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setTextAlign(Paint.Align.CENTER);
    } 
    
    @Override
    protected void onDraw(Canvas canvas) { 
        super.onDraw(canvas); 
        if (canvas==null) {
			return;
		}
        highlightPaint.setColor(Color.YELLOW);
        normalPaint.setColor(Color.WHITE);
        highlightPaint.setTextSize(50); 
        highlightPaint.setTypeface(Typeface.SERIF); 
        normalPaint.setTextSize(40);
        normalPaint.setTypeface(Typeface.SERIF); 
        float tempY =viewHeight/2;
        try {
        
        canvas.drawText(sentences.get(currentLine).getText(), viewWidth / 2,
        		tempY   , highlightPaint);
        // 画出本句之前的句子
        tempY = viewHeight/2;
        // Earlier lines are stacked upward from the centre, one spacing per line, nearest first.
        for(int i=currentLine-1;i>=0;i--) {     
            tempY = tempY - lineSpacing;
            canvas.drawText(sentences.get(i).getText(), viewWidth / 2, tempY, normalPaint);
        }
        // 画出本句之后的句子 
        tempY =viewHeight/2;
        // Later lines are stacked downward the same way, from the line after the current one to
        // the end of the list.
        for(int i=currentLine+1;i<sentences.size();i++) {                 
            tempY = tempY + lineSpacing;
            canvas.drawText(sentences.get(i).getText(), viewWidth / 2, tempY, normalPaint);                
        }  
        } catch (Exception e) {
		}
    }  

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        viewHeight = h;
        viewWidth = w;
        
    }

    /**
     * The index is not checked, and nothing is redrawn here. The caller must invalidate the view,
     * and an index outside the list leaves the next draw without lyrics.
     */
    public void setCurrentLine(int line_number) {
        currentLine=line_number;
    }

}
