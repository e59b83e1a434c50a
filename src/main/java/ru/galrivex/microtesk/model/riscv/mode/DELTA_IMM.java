/*
 * Wraps an unsigned 32-bit immediate as a delta operand. Info declares one CARD(32) argument "imm"
 * and builds instances from a context map. init copies the value into the shared temporary
 * tmp_delta, which DELTA_LABEL also writes; syntax and image call init before formatting, and
 * access returns the immediate's own location.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

/**
 * MODE 'DELTA_IMM'
 */

public final class DELTA_IMM extends IsaPrimitive
{
  public static final String NAME = "DELTA_IMM";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "DELTA_IMM", DELTA_IMM.class, Type.CARD(32));
      addArgument("imm", Type.CARD(32));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {
      // A binding for "imm" that is not an Immediate fails the cast with ClassCastException.
      final Immediate imm = (Immediate) getArgument("imm", ctx);
      return new DELTA_IMM(imm);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public DELTA_IMM(Immediate imm)
  {
    this.imm = imm;
    addArgument("imm", imm);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    // Makes the immediate visible through tmp_delta, the same place DELTA_LABEL leaves its
    // computed difference.
    temp.tmp_delta.access().store(imm.access().load());
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // %x prints lowercase hex after the literal 0x, so 4096 prints as 0x1000; image uses toString
    // instead.
    return String.format("0x%x", imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    return String.format("%s", imm.access().load().toString());
  }

  public void action(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

  }

  @Override
  public Location access(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;

    // Returns the immediate's own location, not tmp_delta.
    return annotate( imm.access(), temp);
  }
}
