/*
 * Models an operation on two F operands that has no encoding or semantics of its own. image and
 * action both build an fsgnjx_s with operands (rd, rs, rs) and defer to it, so the two always
 * match that operation. Info and Info_instruction create the bare and instruction-wrapped forms
 * from a map keyed "rd" and "rs". syntax prints the mnemonic "fabs.s" with those two operands.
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
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fabs_s extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "fabs_s",
            fabs_s.class,
            null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
      // The "#root" shortcut registers the instruction-wrapping descriptor.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The keys must match those registered in the constructor; an entry that is not an F fails
      // the cast.
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      return new fabs_s(rd, rs);
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "fabs_s",
            instruction.class,
            null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      return new instruction(new fabs_s(rd, rs));
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final F rd;
  public final F rs;
  
  public fabs_s(final F rd, final F rs) {
    // These checks run only when assertions are enabled.
    assert F.INFO.isSupported(rd);
    assert F.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("fabs.s %s, %s",
                         rd.text(vars__),
                         rs.text(vars__));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // %32s pads with spaces on the left only when the delegated image is shorter than 32
    // characters. An image of exactly 32 characters passes through unchanged.
    return String.format("%32s", new fsgnjx_s(rd, rs, rs).image(vars__));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
        
    // A new fsgnjx_s is built on every call, with rs filling both source slots. Any change to that
    // operation's behaviour therefore also changes this one.
    new fsgnjx_s(rd, rs, rs).execute(pe__, vars__);
  }
}
