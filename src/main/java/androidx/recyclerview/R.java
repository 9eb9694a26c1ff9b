package androidx.recyclerview;

public final class R {

  public static final class attr {
    public static int recyclerViewStyle = 0x7f040497;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 0x7f0700f5;

    public static int fastscroll_margin = 0x7f0700f6;

    public static int fastscroll_minimum_range = 0x7f0700f7;

    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070102;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 0x7f0a0222;

    private id() {}
  }

  public static final class styleable {
    public static int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f04026d,
      0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271,
      0x7f04031d, 0x7f0404a2, 0x7f040544, 0x7f040554
    };

    /**
      <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
      attribute's value can be found. */
    public static int RecyclerView_android_clipToPadding = 1;

    /**
      <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
      attribute's value can be found. */
    public static int RecyclerView_android_descendantFocusability = 2;

    /**
      <p>This symbol is the offset where the {@link android.R.attr#orientation}
      attribute's value can be found. */
    public static int RecyclerView_android_orientation = 0;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollEnabled}
      attribute's value can be found. */
    public static int RecyclerView_fastScrollEnabled = 3;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable}
      attribute's value can be found. */
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable}
      attribute's value can be found. */
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable}
      attribute's value can be found. */
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable}
      attribute's value can be found. */
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#layoutManager}
      attribute's value can be found. */
    public static int RecyclerView_layoutManager = 8;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#reverseLayout}
      attribute's value can be found. */
    public static int RecyclerView_reverseLayout = 9;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#spanCount}
      attribute's value can be found. */
    public static int RecyclerView_spanCount = 10;

    /**
      <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#stackFromEnd}
      attribute's value can be found. */
    public static int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
