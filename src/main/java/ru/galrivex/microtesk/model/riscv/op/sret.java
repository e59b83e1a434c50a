/*
 * Models sret, an operation with no operands. Its text is the bare mnemonic and its image a fixed
 * 32-character bit string. Its action runs a new xret built over a fresh SEPC operand, so the
 * return behaviour itself lives in xret. Info and its "#root" shortcut Info_instruction ignore the
 * argument map and build the bare form and the instruction-wrapped form.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SEPC;

public final class sret extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sret", sret.class, null);
      
      
      // With no arguments declared, the shortcut is the only registration beyond the kind, name
      // and class.
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      
  
      return new sret();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sret", instruction.class, null);
      
      
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      
  
      return new instruction(new sret());
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  

  /**
   * No arguments are registered, so an instance carries no operand state.
   */
  public sret() {
    
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    return String.format(
      "sret");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The encoding has no operand fields, so every sret yields this same string. String.format
    // with no format specifiers returns it unchanged.
    return String.format("00010000001000000000000001110011");
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // A new xret and SEPC are created on each execution and given the same pe and vars, so nothing
    // is held between runs here.
    new xret(new SEPC()).execute(pe, vars);;
  }
}
