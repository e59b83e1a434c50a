/*
 * Wraps Extern.get().PMPCFG2 in a dynamic-constant NodeVariable, with one cached per bit width.
 * get() delegates to get(64) and stores that result.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuDynamicConst;
import ru.galrivex.microtesk.model.riscv.mmu.sim.Extern;

public final class PMPCFG2 {
  private static NodeVariable constant = null;

  public static NodeVariable get() {
    if (null == constant) {
      constant = get(64);
    }

    return constant;
  }

  private static final Map<Integer, NodeVariable> constants =
    new HashMap<Integer, NodeVariable>();

  public static NodeVariable get(final int width) {
    NodeVariable result = constants.get(width);

    // Only a cache miss builds a new variable, so a repeated width returns the same object.
    // Variables for all widths share the name PMPCFG2.
    if (null == result) {
      final MmuDynamicConst dynamicConst = new MmuDynamicConst(
        Extern.get().PMPCFG2,
        width
      );
      result = new NodeVariable("PMPCFG2", dynamicConst);

      constants.put(width, result);
    }

    return result;
  }
}
