// Stand-in for the R class of the LRecyclerView library build (com.github.jdsjlzx.R), not the library's code: its
// merged id design_bottom_sheet is the support design library's bottom-sheet id.
package com.github.jdsjlzx;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = android.support.design.R.id.design_bottom_sheet;
    }
}
