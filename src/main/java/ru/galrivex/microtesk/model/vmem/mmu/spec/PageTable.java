/*
 * Describes the page table as a memory-kind buffer keyed by VA bits 13..8. Its entries hold vpn,
 * pfn and four unused bits, and MAPPED reads them on a TLB miss.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvconcat;
import static ru.galrivex.fortress.expression.Nodes.bvextract;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class PageTable extends MmuBuffer {
  private static PageTable INSTANCE = null;

  public static PageTable get() {
    if (null == INSTANCE) {
      INSTANCE = new PageTable();
    }
    return INSTANCE;
  }

  private final VA va = VA.get();

  /**
   * Entry layout is 6 + 6 + 4 = 16 bits in total.
   */
  public static final class Entry extends MmuStruct {
    public final NodeVariable vpn;
    public final NodeVariable pfn;
    public final NodeVariable unused;

    public Entry(String name) {
      super(name);

      vpn = new NodeVariable(name + ".vpn", DataType.bitVector(6));
      pfn = new NodeVariable(name + ".pfn", DataType.bitVector(6));
      unused = new NodeVariable(name + ".unused", DataType.bitVector(4));

      addField(vpn);
      addField(pfn);
      addField(unused);
    }
  }

  private PageTable() {
    this("PageTable");
  }

  /**
   * The two expressions on VA bits 13..8 are 6 bits wide and so take 64 values, matching the 64L
   * count. The remaining expression joins bits 15..14 and 7..0 into 10 bits, so with bits 13..8 it
   * covers all 16 VA bits.
   */
  private PageTable(final String name) {
    super(
          name,
          MmuBuffer.Kind.MEMORY,
          1L,
          64L,
          VA.get(),
          bvextract(13, 8, VA.get().value),
          bvextract(13, 8, VA.get().value),
          bvconcat(bvextract(15, 14, VA.get().value), bvextract(7, 0, VA.get().value)),
          Collections.emptyList(),
          false,
          null);

    vpn = new NodeVariable(name + ".vpn", DataType.bitVector(6));
    pfn = new NodeVariable(name + ".pfn", DataType.bitVector(6));
    unused = new NodeVariable(name + ".unused", DataType.bitVector(4));

    addField(vpn);
    addField(pfn);
    addField(unused);

    // An entry matches an address when its vpn equals that address's bits 13..8.
    setMatchBindings(Arrays.<MmuBinding>asList(
      new MmuBinding(vpn, bvextract(13, 8, VA.get().value))
    ));
  }

  public final NodeVariable vpn;
  public final NodeVariable pfn;
  public final NodeVariable unused;
}
