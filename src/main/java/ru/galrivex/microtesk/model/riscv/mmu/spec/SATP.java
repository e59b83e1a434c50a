/*
 * Exposes the SATP register as expression variables for MMU guards and bindings; each variable
 * wraps a dynamic constant over Extern.get().SATP.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuDynamicConst;
import ru.galrivex.microtesk.model.riscv.mmu.sim.Extern;

/**
 * SATP — Supervisor Address Translation and Protection Register.
 */
public final class SATP {
  private static NodeVariable constant = null;
  /**
   * The no-argument form caches the 64-bit variable, so it returns the same object as get(64).
   */
  public static NodeVariable get() {
    if (null == constant) {
      constant = get(64);
    }
    return constant;
  }
  
  private static final Map<Integer, NodeVariable> constants = new HashMap<>();
  /**
   * Creates one NodeVariable per width on first request and reuses it afterwards; every width
   * shares the name SATP and differs only in the width given to MmuDynamicConst.
   */
  public static NodeVariable get(final int width) {    
    NodeVariable result = constants.get(width);
    if (null == result) {
      final MmuDynamicConst dynamicConst = new MmuDynamicConst(Extern.get().SATP, width);
      result = new NodeVariable("SATP", dynamicConst);
      constants.put(width, result);
    }    
    return result;
  }
  
}
