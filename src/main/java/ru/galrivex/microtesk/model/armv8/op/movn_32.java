/*
 * Models the 32-bit ARMv8 MOVN form, which writes through a 32-bit register operand. A nested
 * descriptor declares rd, imm and hw and builds the op from a name-to-argument map, and a shortcut
 * descriptor builds it wrapped in an instruction. syntax, image and action each call init first,
 * which writes sf = 0 and opc = 0 into the shared TempVars. action then runs MovWideImmGeneral,
 * keeps the low 32 bits of the value it left in TempVars, and zeroes the upper half of the 64-bit
 * X register.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

@SuppressWarnings("all")
public final class movn_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
            "movn_32",
            movn_32.class,
            null);

      // rd is a 32-bit register view (REG_32), while imm and hw have the same types as in the
      // 64-bit form.
      addArgument("rd", REG_32.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      // Each cast throws ClassCastException if the map holds a primitive of another kind under
      // that name.
      final REG_32 rd = (REG_32)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      final Immediate hw = (Immediate)getArgument("hw", args);
      return new movn_32(rd,imm,hw);
    }
  }
  /**
   * Shared descriptor through which callers create movn_32 instances.
   */
  public static final IsaPrimitiveInfoAnd INFO = new movn_32.Info();
  public final REG_32 rd;
  public final Immediate imm;
  public final Immediate hw;

  public movn_32(REG_32 rd, Immediate imm, Immediate hw)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.imm = imm;
    this.hw = hw;
    this.addArgument("rd", rd);
    this.addArgument("imm", imm);
    this.addArgument("hw", hw);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    // sf = 0 selects the 32-bit form, and the checks in action depend on it. TempVars is shared,
    // so the value is rewritten on every call.
    _tv.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    _tv.opc_53.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    // hw is widened to a byte so that the product fits. For example, hw = 1 gives 16, printed as
    // "LSL #16".
    return String.format("movn %s, #0x%x, LSL #%d", this.rd.text(_tv), this.imm.access().load().bigIntegerValue(false), Data.zeroExtend(TypeDefs.BYTE, this.hw.access().load()).multiply(Data.valueOf(TypeDefs.BYTE, 16)).bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    // The field encoding built by mix is right-aligned in 27 characters, followed by the register
    // image right-aligned in 5.
    return String.format("%27s%5s", new mix(this.imm, this.hw, new Immediate(_tv.opc_53.access()), new Immediate(_tv.sf_53.access())).image(_tv), this.rd.image(_tv));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    final PE _pe = (PE)pe;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    // Because sf is 0 here, this fires whenever hw is 2 or 3, that is, for requested shifts of 32
    // or 48.
    if (_tv.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && this.hw.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      new UnallocatedEncoding().execute(_pe, _tv);
    }
    // A destination index of 31 gets no write, and the upper-half clear below is skipped with it.
    if (!this.rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      new MovWideImmGeneral(new Immediate(Data.valueOf(TypeDefs.DWORD, 0)), this.imm, this.hw, new Immediate(_tv.opc_53.access()), new Immediate(_tv.sf_53.access())).execute(_pe, _tv);
      // Only bits 31..0 of the result are kept. For example, 0x0000000123456789 stores 0x23456789.
      this.rd.access(_pe, _tv).store(Data.cast(Type.CARD(32), _tv.movWideImmGeneralValue.access().load().bitField(31, 0)));
      if (_tv.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        // sf is always 0 here, so bits 63..32 of X at rd's index are cleared on every write. Doing
        // this after the store makes the zeroed upper half the final state.
        _pe.X.access(this.rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
      }
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
  }

  /**
   * Builds movn_32 from the same operands and returns it wrapped in an instruction primitive.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "movn_32",
            instruction.class,
            null);

      addArgument("rd", REG_32.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      final Immediate hw = (Immediate)getArgument("hw", args);
      return new instruction(new movn_32(rd,imm,hw));
    }
  }
}
