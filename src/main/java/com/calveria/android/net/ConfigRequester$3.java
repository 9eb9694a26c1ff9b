/*
 * Holds the lookup table that a switch over BaseRequest.HttpMethod uses, mapping each constant's
 * ordinal to a case number derived from xorKeys. Each entry is set in its own try, so a constant
 * missing from the enum at run time leaves its slot at zero instead of failing class
 * initialisation.
 */
package com.calveria.android.net;

final class ConfigRequester$3 {
  private static long[] xorKeys = new long[]{1054185369
    ,345778213, 1344109580, 771568760, 407656256, 2109266679};
  static final int[] $SwitchMap$com$shield$android$net$BaseRequest$HttpMethod;

  static {
    $SwitchMap$com$shield$android$net$BaseRequest$HttpMethod = new int[BaseRequest.HttpMethod.values().length];
    try {
      $SwitchMap$com$shield$android$net$BaseRequest$HttpMethod[BaseRequest.HttpMethod.POST.ordinal()] = (int) xorKeys[0] ^ 0x3ed59798;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$shield$android$net$BaseRequest$HttpMethod[BaseRequest.HttpMethod.PUT.ordinal()] = (int) xorKeys[1] ^ 0x149c2827;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$shield$android$net$BaseRequest$HttpMethod[BaseRequest.HttpMethod.GET.ordinal()] = (int) xorKeys[2] ^ 0x501d7c0f;
    } catch (NoSuchFieldError e) {}
  }

}
