/*
 * Models snez as an operation with no encoding or behaviour of its own. The image and the action
 * each build an sltu from rd, an X operand over a 5-bit immediate of 0, and rs, and then defer to
 * that sltu, while syntax prints the short two-operand form. Info creates the bare operation from
 * an argument map keyed "rd" and "rs". Its shortcut Info_instruction, registered under "#root",
 * builds the same operation already wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class snez extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "snez", snez.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      // The shortcut declares the same two arguments as Info, so one argument map can feed either
      // factory; the keys must match those read in each create.
      addShortcut(new Info_instruction(), "#root");
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
  
      return new snez(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "snez", instruction.class, null);
      
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
  
      return new instruction(new snez(rd, rs));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  public snez(final X rd, final X rs) {
    this.rd = rd;
    this.rs = rs;

    // These names mirror the Info declarations, and the sltu built in image and action is handed
    // these same rd and rs objects.
    addArgument("rd", this.rd);
    addArgument("rs", this.rs);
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
    
    // The text keeps the two-operand snez form even though image and action use the three-operand
    // sltu.
    return String.format(
      "snez %s, %s", 
      this.rd.text(vars),
      this.rs.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    final PE pe = null;
    
    // The bit layout comes entirely from sltu's image for (rd, X over 0, rs), so any change to the
    // encoding belongs there. The %s format passes that string through unchanged.
    return String.format("%s", 
      new sltu(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    // A new sltu is built on every execution and run against the same pe and vars, so its store
    // into rd is the whole effect of snez.
    new sltu(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs).execute(pe, vars);
  }
}
