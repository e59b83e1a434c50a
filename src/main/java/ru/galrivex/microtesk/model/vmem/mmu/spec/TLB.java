/*
 * Describes the TLB as a buffer keyed by VA bits 13..8 whose entries hold a 6-bit vpn and pfn.
 * MAPPED checks it for a hit, reads it on a hit and writes refilled entries into it.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.FALSE;
import static ru.galrivex.fortress.expression.Nodes.bvconcat;
import static ru.galrivex.fortress.expression.Nodes.bvextract;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class TLB extends MmuBuffer {
  private static TLB INSTANCE = null;

  public static TLB get() {
    if (null == INSTANCE) {
      INSTANCE = new TLB();
    }
    return INSTANCE;
  }

  private final VA va = VA.get();

  public static final class Entry extends MmuStruct {
    public final NodeVariable vpn;
    public final NodeVariable pfn;

    public Entry(String name) {
      super(name);

      vpn = new NodeVariable(name + ".vpn", DataType.bitVector(6));
      pfn = new NodeVariable(name + ".pfn", DataType.bitVector(6));

      addField(vpn);
      addField(pfn);
    }
  }

  private TLB() {
    this("TLB");
  }

  /**
   * Differs from PageTable in its kind, its counts 4 and 1, FALSE where PageTable passes the bits
   * 13..8 expression, and the true flag. The last expression again joins VA bits 15..14 and 7..0.
   */
  private TLB(final String name) {
    super(
          name,
          MmuBuffer.Kind.UNMAPPED,
          4L,
          1L,
          VA.get(),
          bvextract(13, 8, VA.get().value),
          FALSE,
          bvconcat(bvextract(15, 14, VA.get().value), bvextract(7, 0, VA.get().value)),
          Collections.emptyList(),
          true,
          null);

    vpn = new NodeVariable(name + ".vpn", DataType.bitVector(6));
    pfn = new NodeVariable(name + ".pfn", DataType.bitVector(6));

    addField(vpn);
    addField(pfn);

    // A line matches when its vpn equals VA bits 13..8, so addresses that differ only in bits
    // 15..14 or 7..0 match the same line.
    setMatchBindings(Arrays.<MmuBinding>asList(
      new MmuBinding(vpn, bvextract(13, 8, VA.get().value))
    ));
  }

  public final NodeVariable vpn;
  public final NodeVariable pfn;
}
