/*
 * Copies the full 64-bit value of a general register into LO, with rs as the only operand. Info
 * builds a bare mtlo from the "rs" argument and registers Info_instruction as a "#root" shortcut
 * that wraps the same op in instruction. syntax, image and action each call init first, and init
 * only casts the temporaries and sets nothing.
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

public final class mtlo extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtlo", mtlo.class, null);
      addArgument("rs", R.INFO);
      // In a "#root" context the factory yields an instruction around mtlo instead of a bare op,
      // built from the same single argument.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final R rs = (R) getArgument("rs", _args);

      return new mtlo(rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mtlo", instruction.class, null);
      addArgument("rs", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final R rs = (R) getArgument("rs", _args);

      return new instruction(new mtlo(rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public mtlo(final R _rs){
    // The check runs only when assertions are enabled; with them off, the mode is stored as given.
    assert R.INFO.isSupported(_rs);
    rs = _rs;
  }

  @Override
  public void init(final TemporaryVariables _temps) {
    @SuppressWarnings("unused")
    final TempVars temps = (TempVars) _temps;
  }

  @Override
  public String syntax(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    return String.format("mtlo %s", rs.syntax(temps));
  }

  @Override
  public String image(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // 32-bit image: six zero bits, the 5-bit rs field, then 21 fixed bits, so only rs varies.
    return String.format("000000%5s000000000000000010011", rs.image(temps));
  }

  public void action(final ProcessingElement _pe, final TemporaryVariables _temps) {
    final PE pe = (PE) _pe;
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // No bit field is selected, so all 64 bits of rs reach LO; HI is not touched.
    pe.LO.access().store(rs.access(pe, temps).load());
  }
}
