/*
 * Models an operation on two FR operands that has no encoding or semantics of its own. image and
 * action both build an fsgnjx_d with operands (rd, rs, rs) and defer to it, so the two always
 * match that operation. Info and Info_instruction create the bare and instruction-wrapped forms
 * from a map keyed "rd" and "rs". syntax prints the mnemonic "fabs.d" with those two operands.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;

public final class fabs_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "fabs_d",
            fabs_d.class,
            null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
      // The "#root" shortcut registers the instruction-wrapping descriptor.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The keys must match those registered in the constructor; an entry that is not an FR fails
      // the cast.
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new fabs_d(rd, rs);
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "fabs_d",
            instruction.class,
            null);
      addArgument("rd", FR.INFO);
      addArgument("rs", FR.INFO);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR)getArgument("rd", args);
      final FR rs = (FR)getArgument("rs", args);
      return new instruction(new fabs_d(rd, rs));
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final FR rd;
  public final FR rs;
  
  public fabs_d(final FR rd, final FR rs) {
    // These checks run only when assertions are enabled.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("fabs.d %s, %s",
                         rd.text(vars__),
                         rs.text(vars__));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // %32s pads with spaces on the left only when the delegated image is shorter than 32
    // characters. An image of exactly 32 characters passes through unchanged.
    return String.format("%32s", new fsgnjx_d(rd, rs, rs).image(vars__));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
        
    // A new fsgnjx_d is built on every call, with rs filling both source slots. Any change to that
    // operation's behaviour therefore also changes this one.
    new fsgnjx_d(rd, rs, rs).execute(pe__, vars__);
  }
}
