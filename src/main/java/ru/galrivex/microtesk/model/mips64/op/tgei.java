/*
 * Models a trap-if-greater-or-equal-immediate operation. It compares the low 64 bits of a register
 * with a 16-bit immediate that has been sign-extended to TypeDefs.LONG, and raises a "Trap"
 * exception when the register is greater or equal. Info builds the op from "rs" and "immediate"
 * entries in an argument map, and its "#root" shortcut yields the same op wrapped in an
 * instruction. Every public method casts the temporaries to TempVars and calls init before
 * working.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class tgei extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tgei", tgei.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
      // Registers a factory with identical arguments that returns the op inside an instruction
      // rather than bare.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A map entry of the wrong kind for either name fails at these casts with
      // ClassCastException.
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new tgei(rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tgei", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(16));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);

      return new instruction(new tgei(rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tgei.Info();

  public final R rs;
  public final Immediate immediate;

  public tgei(R rs, Immediate immediate)
  {
    assert R.INFO.isSupported(rs);
    // The immediate must be typed CARD(16), the same type registered for the "immediate" argument,
    // but only assertion-enabled runs check it.
    assert Type.CARD(16).equals(immediate.getType());

    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public String syntax(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // The immediate is printed as a decimal number taken from its bigIntegerValue, not as the bit
    // string used in image.
    return String.format("tgei %s, %d", this.rs.syntax(vars), this.immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Layout is a fixed six-bit prefix, the five-character register image, a fixed five-bit field,
    // then the sixteen-character immediate text; %s padding never truncates longer text.
    return String.format("000001%5s01000%16s", this.rs.image(vars), this.immediate.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Sign extension fills every bit above the immediate's top bit with a copy of it, so 0xFFFF
    // becomes all ones before the LONG comparison; equality also traps because the test is >= 0.
    if (Data.cast(TypeDefs.LONG, this.rs.access(pe__, vars).bitField(63, 0).load()).compareTo(Data.cast(TypeDefs.LONG, Data.signExtend(TypeDefs.LONG, this.immediate.access().load()))) >= 0) {
      Execution.exception("Trap");
    }
  }
}
