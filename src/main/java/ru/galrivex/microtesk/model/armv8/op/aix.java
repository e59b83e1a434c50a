/*
 * Holds the sf, op and S bits, a 12-bit immediate and a 2-bit shift field of an encoding, and
 * renders them as assembler operand text and as a bit string. It is marked INTERNAL, and Info
 * registers no instruction shortcut, so it is built only from its argument map. Only syntax and
 * image produce output; action, init and decode leave all state unchanged.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class aix extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "aix", aix.class, null);

      // The three single-bit flags are declared as BIT, and the immediate and shift as 12-bit and
      // 2-bit CARD values; create casts each of them to Immediate.
      this.addArgument("sf_in", TypeDefs.BIT);
      this.addArgument("imm12", Type.CARD(12));
      this.addArgument("shift", Type.CARD(2));
      this.addArgument("op_in", TypeDefs.BIT);
      this.addArgument("S_in", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate sf_in = (Immediate) this.getArgument("sf_in", args);
      Immediate imm12 = (Immediate) this.getArgument("imm12", args);
      Immediate shift = (Immediate) this.getArgument("shift", args);
      Immediate op_in = (Immediate) this.getArgument("op_in", args);
      Immediate S_in = (Immediate) this.getArgument("S_in", args);

      return new aix(sf_in, imm12, shift, op_in, S_in);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new aix.Info();

  public final Immediate sf_in;
  public final Immediate imm12;
  public final Immediate shift;
  public final Immediate op_in;
  public final Immediate S_in;

  public aix(Immediate sf_in, Immediate imm12, Immediate shift, Immediate op_in, Immediate S_in)
  {
    // INTERNAL sets this apart from the NORMAL modifier used by the op classes alongside it.
    this.modifier = Primitive.Modifier.INTERNAL;

    this.sf_in = sf_in;
    this.imm12 = imm12;
    this.shift = shift;
    this.op_in = op_in;
    this.S_in = S_in;

    this.addArgument("sf_in", sf_in);
    this.addArgument("imm12", imm12);
    this.addArgument("shift", shift);
    this.addArgument("op_in", op_in);
    this.addArgument("S_in", S_in);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    // Only bit 0 of shift is tested, so 01 and 11 print LSL #12 (0xC) while 00 and 10 print LSL
    // #0. For example, imm12 = 5 with shift 01 gives "#5, LSL #12". The immediate is printed in
    // decimal through its BigInteger value.
    return String.format("#%d, LSL #%d",
      imm12.access().load().bigIntegerValue(),
      ((shift.access().bitField(0,0).load().equals(Data.valueOf(Type.CARD(1), 1))) ? 0xC : 0x0));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    // Produces 1+1+1+5+2+12 = 22 characters: sf_in, op_in, S_in, the constant 10001, shift, then
    // imm12. The flag bits come ahead of the constant and imm12 is last.
    return String.format("%1s%1s%1s10001%2s%12s",
      sf_in.access().load().toString(),
      op_in.access().load().toString(),
      S_in.access().load().toString(),
      shift.access().load().toString(),
      imm12.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
