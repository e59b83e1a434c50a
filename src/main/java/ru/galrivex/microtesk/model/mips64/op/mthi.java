/*
 * Copies a general register into the HI register of the processing element. action stores the
 * whole loaded value of rs into pe.HI, and syntax and image render the single operand. The Info
 * descriptors build the operation from named arguments, either bare or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mthi extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;

  public mthi(final R rs) {
    // rs must be a register kind that R.INFO accepts; it is the only operand.
    assert R.INFO.isSupported(rs);
    this.rs = rs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints the mnemonic followed by the syntax of rs alone.
    return String.format("mthi %s", rs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Six zero characters, rs in five, then sixteen zeros and "10001" make 6+5+21 = 32 positions.
    return String.format("000000%5s000000000000000010001", rs.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // HI <- rs
    pe.HI.access().store(rs.access(pe, vars).load());
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mthi", instruction.class, null);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      return new instruction(new mthi(rs));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mthi", mthi.class, null);
      addArgument("rs", R.INFO);
      // Registers the shortcut under "#root", which builds the same operation wrapped in an
      // instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      return new mthi(rs);
    }
  }
}
