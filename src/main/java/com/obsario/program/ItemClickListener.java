/*
 * Shows a detail dialog for a tapped row of ProgramListView: it inflates a layout, fills prize and
 * time from the row's JsonObject, and reveals the exchange-code and description rows only when
 * those strings are non-empty. The exchange code gets an underlined clickable view, the OK view
 * closes the dialog through CloseDialogListener, and the address view is hidden when no address is
 * given.
 */
package com.obsario.program;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final ProgramListView owner;
  ItemClickListener(ProgramListView owner) {
    this.owner = owner;
  }
  
  @Override
  public void onItemClick(AdapterView ad, View view, int position, long id) {
    // Rows with a negative id are ignored before the adapter item is cast to JsonObject.
    if (id < 0) {
      return;
    }
    JsonObject p = (JsonObject) ad.getAdapter().getItem(position);
    
    LayoutInflater li = LayoutInflater.from(owner.activity);
    View vw = li.inflate(Res.layout.get(owner.activity, ""), null);
    
    ((TextView)vw.findViewById(Res.id.get(owner.activity, ""))).setText(p.optString("prize"));
    ((TextView)vw.findViewById(Res.id.get(owner.activity, ""))).setText(p.optString("time"));
    String exchangeCode = StringUtils.toStringOrEmpty(p.optString("exchangeCode"));
    String note = StringUtils.toStringOrEmpty(p.optString("description"));
    String addr = StringUtils.toStringOrEmpty(p.optString("address"));
    // Only here are the parent rows made visible, so empty fields keep whatever visibility the
    // layout gives them.
    if (exchangeCode.length() != 0) {
      TextView tv2 = ((TextView)vw.findViewById(Res.id.get(owner.activity, "")));
      tv2.setText(exchangeCode);
      View v = vw.findViewById(Res.id.get(owner.activity, ""));
      ((TextView)v).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      v.setOnClickListener(new ExchangeCodeListener(this, exchangeCode));
      ((View)v.getParent()).setVisibility(View.VISIBLE);
    }
    if (note.length() != 0) {
      TextView tv2 = ((TextView)vw.findViewById(Res.id.get(owner.activity, "")));
      tv2.setText(note);
      ((View)tv2.getParent()).setVisibility(View.VISIBLE);
    }
    // The dialog must exist before the OK listener is attached, because CloseDialogListener is
    // given the dialog instance.
    ContentDialog dg = new DialogBuilder(owner.activity).
      setMessage("").setCustomView(vw, ViewGroup.LayoutParams.MATCH_PARENT).create();
    
    TextView addr_tv = (TextView) vw.findViewById(Res.id.get(owner.activity, ""));
    TextView ok = (TextView) vw.findViewById(Res.id.get(owner.activity, ""));
    ok.setText("");
    ok.setOnClickListener(new CloseDialogListener(this, dg));
    if (addr.length() == 0) {
      addr_tv.setVisibility(View.GONE);
    } else {
      addr_tv.setText("");
      addr_tv.setOnClickListener(new AddressListener(this, addr));
    }
    dg.show();
  }
  
  
  
}
