package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter that binds each Map row in data to the views whose ids are listed in to, reading the
 * keys in from by matching index. Rows can be filtered by word prefix through getFilter().
 */
public class OptionGridAdapter extends BaseAdapter implements Filterable {

    private List<? extends Map<String, ?>> data;
    private int resource;
    private int dropDownResource;
    private LayoutInflater inflater;
    private String[] from;
    private int[] to;
    private ViewBinder viewBinder;
    String  source = "";
    Boolean helpEnabled = false;
    boolean active = true;
    /**
     * Constructor
     * 
     * @param context
     *            The context where the View associated with this
     *            SimpleAdapter is running
     * @param data
     *            A List of Maps. Each entry in the List corresponds to one row
     *            in the list. The Maps contain the data for each row, and
     *            should include all the entries specified in "from"
     * @param resource
     *            Resource identifier of a view layout that defines the views
     *            for this list item. The layout file should include at least
     *            those named views defined in "to"
     * @param from
     *            A list of column names that will be added to the Map
     *            associated with each item.
     * @param to
     *            The views that should display column in the "from" parameter.
     *            These should all be TextViews. The first N views in this list
     *            are given the values of the first N columns in the from
     *            parameter.
     */
    public OptionGridAdapter(Context context, List<? extends Map<String, ?>> data,
            int resource,String[] from, int[] to,String source) {
    	// Through this constructor helpEnabled stays false, so bindView never highlights cells or
    	// rewrites the "zi" preference.
    	this.source = source;
        this.data = data;
        this.dropDownResource = resource;
        this.resource = resource;
        this.from = from;
        this.to = to;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Constructor
     * 
     * @param context
     *            The context where the View associated with this
     *            SimpleAdapter is running
     * @param data
     *            A List of Maps. Each entry in the List corresponds to one row
     *            in the list. The Maps contain the data for each row, and
     *            should include all the entries specified in "from"
     * @param resource
     *            Resource identifier of a view layout that defines the views
     *            for this list item. The layout file should include at least
     *            those named views defined in "to"
     * @param from
     *            A list of column names that will be added to the Map
     *            associated with each item.
     * @param to
     *            The views that should display column in the "from" parameter.
     *            These should all be TextViews. The first N views in this list
     *            are given the values of the first N columns in the from
     *            parameter.
     */
    public OptionGridAdapter(Context context, List<? extends Map<String, ?>> data,
            int resource,String[] from, int[] to,String source,Boolean helpEnable) {
    	this.source = source;
        this.data = data;
        this.dropDownResource = resource;
        this.resource = resource;
        this.from = from;
        this.to = to;
        // Only when this is true does bindView highlight cells and rewrite the "zi" preference. It
        // also needs source to be "gvitemactivity".
        this.helpEnabled = helpEnable;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        // Counts the current list, which is the filtered list once a filter has been published.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever filtering changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return createViewFromResource(position, convertView, parent, resource);
    }

    private View createViewFromResource(int position, View convertView,
            ViewGroup parent, int resource) {
        View view;
        // Reuse the recycled row if there is one. A new row is inflated with attachToRoot false
        // because the AdapterView attaches it itself.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        bindView(position, view);

        return view;
    }

    /**
     * Both constructors set dropDownResource to the same layout as resource.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent,
                dropDownResource);
    }
    
    /**
     * Binds one row. A row whose "ItemText" is a single space, under source "gvitemactivity", is
     * made fully transparent instead of bound. It still occupies its grid cell.
     */
    @SuppressLint("NewApi") private void bindView(int position, View view) {
    	
    	String helpZistr = PreferenceUtil.getStringWithDefault("zi", "");
    	// 当没有内容时隐藏
    	if(data.get(position).get("ItemText").equals(" ") && source.equals("gvitemactivity")){
    		view.setAlpha(0);
    	}else{
    		view.setAlpha(1);
            final Map dataSet = data.get(position);
            if (dataSet == null) {
                return;
            }

            final ViewBinder binder = viewBinder;
            final String[] from = this.from;
            final int[] to = this.to;

            // from and to pair up by index, so from needs at least to.length keys.
            for (int i = 0, count = to.length; i < count; i++) {
                final View v = view.findViewById(to[i]);
                if (v != null) {
                    final Object data = dataSet.get(from[i]);
                    /*
                     * 需要处理的情况：取当前的取value,value显示在界面，需要高亮，
                     * 如果当前文字的数组中有value，那么需要删除一个
                     */
                    TextView tv = (TextView) view.findViewById(to[0]);
                    
                    // Read again on every pass so that a removal made for an earlier cell is
                    // already seen here.
                    helpZistr = PreferenceUtil.getStringWithDefault("zi", "");
                    // Hint mode: if the stored "zi" string is non-blank and contains this value,
                    // the first view gets the highlight background. The string is also stored back
                    // with the character at the match cut out. For example, "abc" with value "b"
                    // is stored as "ac". A match at the last position leaves the preference
                    // unchanged.
                    if(helpZistr.toString().contains(data.toString()) && source.equals("gvitemactivity") && !helpZistr.trim().toString().equals("") && this.helpEnabled){
                    	int index = helpZistr.indexOf(data.toString());
                    	String prefix;
                    	if ((index==0) && helpZistr.length()!=1) { //这里需要判断是否位于第一位，如果位于列表的第一位，那么后面的自动补位序和就会缺少一位
                    		prefix = helpZistr.subSequence(0, index+1).toString();
						}else {
	                    	prefix = helpZistr.subSequence(0, index).toString();
						}
                    	if (index!=helpZistr.length()-1) { //这里同理
                    		PreferenceUtil.putString("zi", (prefix+helpZistr.subSequence(index+1, helpZistr.length()).toString()).trim().toString());
						}
                    	
                    	tv.setBackgroundResource(R.drawable.newmusicitmehelp);
                    }
                    
                    // text is never null; a null value binds as "".
                    String text = data == null ? "" : data.toString();
                    if (text == null) {
                        text = "";
                    }

                    // A ViewBinder that returns true takes over the binding, and the default
                    // handling below is skipped.
                    boolean bound = false;
                    if (binder != null) {
                        bound = binder.setViewValue(v, data, text);
                    }

                    if (!bound) {
                        // A Checkable view takes a Boolean. A Checkable TextView such as a
                        // CheckBox with any other value gets the text instead, and any other
                        // Checkable throws.
                        if (v instanceof Checkable) {
                            if (data instanceof Boolean) {
                                ((Checkable) v).setChecked((Boolean) data);
                            } else if (v instanceof TextView) {
                                // Note: keep the instanceof TextView check at
                                // the bottom of these
                                // ifs since a lot of views are TextViews (e.g.
                                // CheckBoxes).
                                setViewText((TextView) v, text);
                            } else {
                                throw new IllegalStateException(v
                                        .getClass().getName()
                                        + " should be bound to a Boolean, not a "
                                        + (data == null ? "<unknown type>" : data
                                                .getClass()));
                            }
                        } else if (v instanceof TextView) {
                            // Note: keep the instanceof TextView check at the
                            // bottom of these
                            // ifs since a lot of views are TextViews (e.g.
                            // CheckBoxes).
                            setViewText((TextView) v, text);
                        } else if (v instanceof ImageView) {
                            // An Integer value is used as a drawable resource id. Anything else
                            // goes through the String overload.
                            if (data instanceof Integer) {
                                setViewImage((ImageView) v, (Integer) data);
                            } else {
                                setViewImage((ImageView) v, text);
                            }
                        } else {
                        	// Any other view type throws, so to may list only TextView, Checkable
                        	// or ImageView ids.
                        	throw new IllegalStateException(v.getClass().getName()
                                    + " is not a "
                                    + " view that can be bounds by this SimpleAdapter");
                        }
                    }
                }
            }
    	}
    }

    public void setViewImage(ImageView v, int value) {
        v.setImageResource(value);
    }

    /**
     * A numeric string is used as a resource id; any other string is parsed as a URI.
     */
    public void setViewImage(ImageView v, String value) {
        try {
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
            v.setImageURI(Uri.parse(value));
        }
    }

    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused for every filter call.
        if (filter == null){
            filter = new ItemFilter();
        }
        return filter;
    }

    private ItemFilter filter;

    /**
     * Snapshot of the unfiltered rows, taken on the first filtering and kept, so an empty prefix
     * can restore the full list.
     */
    private ArrayList<Map<String, ?>> originalData;

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // performFiltering runs on the Filter's worker thread. The snapshot is taken from
            // whatever data holds at that moment.
            if (originalData == null) {
                originalData = new ArrayList<Map<String, ?>>(data);
            }

            // We implement here the filter logic
            if (prefix == null || prefix.length() == 0) {
                // No filter implemented we return all the list
                results.values = originalData;
                // A null or empty prefix returns every row of the snapshot.
                results.count = originalData.size();
            } else {
                // We perform filtering operation
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<Map<String, ?>> values = originalData;
                int count = values.size();

                ArrayList<Map<String, ?>> newValues = new ArrayList<Map<String, ?>>(count);

                for (int i = 0; i < count; i++) {
                    Map<String, ?> item = values.get(i);
                    if (item != null) {
                        int length = to.length;
                        for (int j=0; j<length; j++) {
                            // Every from column of every row must hold a String here; any other
                            // type throws ClassCastException.
                            String[] words = ((String)item.get(from[j])).split(" ");
                            for (String word : words) {
                                if (word.toLowerCase().startsWith(prefixString)) {
                                    newValues.add(item);
                                    break;
                                }
                            }                            
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            data = (List<Map<String, ?>>) results.values;
            // An empty result invalidates the adapter rather than reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    /**
     * <p>
     * A view binder allows you to bind the data to the view by using an
     * external component, instead of the implementation provided by
     * SimpleAdapter.
     * </p>
     */
    public static interface ViewBinder {
        /**
         * Binds the specified data to the specified view.
         * 
         * When binding is handled by this ViewBinder, this method must return
         * true. If this method returns false, SimpleAdapter will attempts to
         * handle the binding on its own.
         * 
         * @param view
         *            the view to bind the data to
         * @param data
         *            the data to bind to the view
         * @param textRepresentation
         *            a safe String representation of the supplied data: it is
         *            either the result of data.toString() or an empty String
         *            but it may never be null
         * 
         * @return true if the data was bound to the view, false otherwise
         */
        boolean setViewValue(View view, Object data, String textRepresentation);
    }
}
