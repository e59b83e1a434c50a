/*
 * Builds one shared MetaGroup of kind OP, named "MIPS64FpuConvert", that gathers twenty member
 * metadata objects, each fetched from its own class's get(). The group is created on the first
 * call to get() and is reused after that.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuConvert extends MetaGroup {
  private static MIPS64FpuConvert instance = null;

  public static MIPS64FpuConvert get() {
    if(null == instance) {
      instance = new MIPS64FpuConvert();
    }
    return instance;
  }

  private MIPS64FpuConvert() {
    // Each member's get() runs while the super call runs, so all twenty members exist before this
    // group does; the array keeps them in the order written.
    super(Kind.OP, "MIPS64FpuConvert", new MetaData[] {
          alnvps_fmt.get(),
          cvtd_fmt.get(),
          cvtl_fmt.get(),
          cvtps_s.get(),
          cvts_pl.get(),
          cvts_pu.get(),
          cvts_fmt.get(),
          cvtw_fmt.get(),
          ceill_fmt.get(),
          ceilw_fmt.get(),
          floorl_fmt.get(),
          floorw_fmt.get(),
          pllps_s.get(),
          plups_s.get(),
          pulps_s.get(),
          puups_s.get(),
          roundl_fmt.get(),
          roundw_fmt.get(),
          truncl_fmt.get(),
          truncw_fmt.get()
        });
  }
}
