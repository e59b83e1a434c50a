/*
 * Models an fsflagsi form with a 5-bit unsigned immediate that has no encoding or behaviour of its
 * own. Both image and action build a csrrwi from an X operand made of a CARD(5) zero, the FFLAGS
 * operand and the same imm, then delegate to it. Info builds the bare operation from an argument
 * named "imm". Info_instruction, attached to Info as a shortcut under "#root", builds the same
 * operation wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflagsi2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fsflagsi2", fsflagsi2.class, null);
      // This type matches the CARD(5) check the constructor asserts, so an object made by this
      // factory passes that assertion.
      addArgument("imm", Type.CARD(5));

      addShortcut(new Info_instruction(), new String [] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm = (Immediate) getArgument("imm", args);

      // The cast assumes the "imm" entry is an Immediate; any other primitive fails here with a
      // ClassCastException.
      return new fsflagsi2(imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fsflagsi2", instruction.class, null);
      addArgument("imm", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new fsflagsi2(imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public fsflagsi2(Immediate imm)
  {
    // The type check runs only when Java assertions are enabled; without them an immediate of any
    // type is stored as is.
    assert Type.CARD(5).equals(imm.getType());

    this.imm = imm;

    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // The value prints in lower-case hex: an immediate of 5 gives "fsflagsi 0x5" and 31 gives
    // "fsflagsi 0x1f".
    return String.format("fsflagsi 0x%x", imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // %32s right-aligns the delegated image in 32 characters and adds leading spaces only when
    // that image is shorter.
    return String.format("%32s", new csrrwi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new FFLAGS(), imm).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // A new csrrwi is built on every call, so nothing carries over between executions apart from
    // what the delegate writes through pe and vars.
    new csrrwi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new FFLAGS(), imm).execute(pe, vars);
  }
}
