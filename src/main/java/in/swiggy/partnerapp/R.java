package in.swiggy.partnerapp;

public final class R {

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_action_settings = 0x7f0801c5;

    public static int notification_icon = 0x7f080318;
  }

  public static final class id {
    private id() {}

    public static int body = 0x7f0a0083;

    public static int launcherImage = 0x7f0a0253;

    public static int push_image = 0x7f0a0351;

    public static int time_text = 0x7f0a040b;

    public static int title = 0x7f0a040f;
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}

    public static int floating_icon = 0x7f0d005b;

    public static int push_notification = 0x7f0d0106;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0003;
  }

  public static final class raw {
    private raw() {}

    public static int an_order_just_got_cancelled = 0x7f110000;

    public static int bolt_order_ringtone = 0x7f110001;

    public static int complaint_ringtone = 0x7f110002;

    public static int mfr_fail_sound = 0x7f11000b;

    public static int mfr_success_sound = 0x7f11000c;

    public static int new_order_ringtone = 0x7f11000d;

    public static int new_rating_alert = 0x7f11000e;

    public static int nudge_ringtone = 0x7f11000f;

    public static int rating_decrease_alert = 0x7f110013;

    public static int rating_increase_alert = 0x7f110014;
  }

  public static final class string {
    private string() {}

    public static int CodePushDeploymentKey = 0x7f120001;

    public static int app_name = 0x7f120024;

    public static int looking_for_complaints = 0x7f120127;

    public static int looking_for_orders = 0x7f120128;
  }

  public static final class style {
    private style() {}

    public static int BootTheme = 0x7f13012e;
  }

  public static final class xml {
    private xml() {}

    public static int remote_config_defaults = 0x7f150005;
  }
}
