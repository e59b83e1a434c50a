/*
 * Wraps a signed 11-bit immediate as a jump operand. Info declares one "imm" argument of type
 * INT(11) and builds instances from a context map. init copies the value into the shared temporary
 * c_jump_imm11; syntax and image call init before formatting, and access hands back the
 * immediate's own location.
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
 * MODE 'C_JUMP_IMM'
 */

public final class C_JUMP_IMM extends IsaPrimitive
{
  public static final String NAME = "C_JUMP_IMM";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "C_JUMP_IMM", C_JUMP_IMM.class, Type.INT(11));
      addArgument("imm", Type.INT(11));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {
      // Fails with ClassCastException if "imm" is bound to something other than an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", ctx);
      return new C_JUMP_IMM(imm);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public C_JUMP_IMM(Immediate imm)
  {
    this.imm = imm;
    addArgument("imm", imm);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    // C_JUMP_LABEL writes the same temporary, so it holds the value from whichever jump form ran
    // init last.
    temp.c_jump_imm11.access().store(imm.access().load());
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // %x prints the integer in lowercase hex after the literal 0x, so 26 prints as 0x1a; image
    // uses the value's own toString instead.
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

    // Reads through this location see the value passed in, not the c_jump_imm11 copy.
    return annotate( imm.access(), temp);
  }
}
