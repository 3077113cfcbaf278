// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
// serves; written from the app's calls, with only the members the app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
