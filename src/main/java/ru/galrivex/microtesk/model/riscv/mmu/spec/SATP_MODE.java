/*
 * Exposes the SATP MODE field as expression variables over Extern.get().SATP_MODE, cached per
 * width.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuDynamicConst;
import ru.galrivex.microtesk.model.riscv.mmu.sim.Extern;

/**
 * SATP.MODE — MODE field of SATP Register.
 */
public final class SATP_MODE {
  private static NodeVariable constant = null;
  /**
   * The 4-bit default matches the 4-bit literals that PreTranslateAddress compares against in its
   * guards, and it returns the same object as get(4).
   */
  public static NodeVariable get() {
    if (null == constant) {
      constant = get(4);
    }
    return constant;
  }
  
  private static final Map<Integer, NodeVariable> constants = new HashMap<>();
  /**
   * Creates a variable named SATP_MODE once for each distinct width and returns that same object
   * on repeated calls.
   */
  public static NodeVariable get(final int width) {    
    NodeVariable result = constants.get(width);
    if (null == result) {
      final MmuDynamicConst dynamicConst = new MmuDynamicConst(Extern.get().SATP_MODE, width);
      result = new NodeVariable("SATP_MODE", dynamicConst);
      constants.put(width, result);
    }    
    return result;
  }
  
}
