/*
 * Models the 64-bit ARMv8 MOVN move-wide instruction as a test-generator primitive. A nested
 * descriptor declares the three operands and builds the op from a name-to-argument map, and a
 * second descriptor builds it already wrapped in an instruction. Each of syntax, image and action
 * first calls init, which writes sf = 1 and opc = 0 into the shared TempVars, and then reads those
 * values back. Execution passes imm, hw, opc and sf to MovWideImmGeneral and copies the value it
 * leaves in TempVars into rd.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

@SuppressWarnings("all")
public final class movn extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,
            "movn",
            movn.class,
            null);

      // rd is a 64-bit register operand, imm is a halfword and hw is a 2-bit unsigned value, so hw
      // ranges from 0 to 3.
      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
      // Registers Info_instruction as a shortcut under #root, so the same operands can produce a
      // movn already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      final Immediate hw = (Immediate)getArgument("hw", args);
      return new movn(rd,imm,hw);
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new movn.Info();
  public final REG rd;
  public final Immediate imm;
  public final Immediate hw;

  public movn(REG rd, Immediate imm, Immediate hw)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.imm = imm;
    this.hw = hw;
    // Uses the same names the descriptor declared, so the argument map seen by the base class
    // matches the one create reads.
    this.addArgument("rd", rd);
    this.addArgument("imm", imm);
    this.addArgument("hw", hw);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    // sf = 1 marks the 64-bit form and opc = 0 is the ARMv8 opc value for MOVN. TempVars is shared
    // with other primitives, so every method below rewrites these values before reading them.
    _tv.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    _tv.opc_53.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    // hw is zero-extended to a byte before being multiplied by 16, because a 2-bit value cannot
    // hold the product. For example, hw = 3 gives 48, and imm 0x1234 prints as "#0x1234, LSL #48".
    return String.format("movn %s, #0x%x, LSL #%d", this.rd.text(_tv), this.imm.access().load().bigIntegerValue(false), Data.zeroExtend(TypeDefs.BYTE, this.hw.access().load()).multiply(Data.valueOf(TypeDefs.BYTE, 16)).bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    return String.format("%27s%5s", new mix(this.imm, this.hw, new Immediate(_tv.opc_53.access()), new Immediate(_tv.sf_53.access())).image(_tv), this.rd.image(_tv));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    final PE _pe = (PE)pe;
    final TempVars _tv = (TempVars)tempVars;
    init(_tv);
    // Taken only when sf is 0 and hw is 2 or 3. init sets sf to 1, so movn never takes this
    // branch.
    if (_tv.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && this.hw.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      new UnallocatedEncoding().execute(_pe, _tv);
    }
    if (!this.rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      // MovWideImmGeneral leaves its result in movWideImmGeneralValue, so it must run before the
      // load on the next line reads that value.
      new MovWideImmGeneral(new Immediate(Data.valueOf(TypeDefs.DWORD, 0)), this.imm, this.hw, new Immediate(_tv.opc_53.access()), new Immediate(_tv.sf_53.access())).execute(_pe, _tv);
      this.rd.access(_pe, _tv).store(_tv.movWideImmGeneralValue.access().load());
      // With sf fixed at 1, this upper-half clear never runs for movn.
      if (_tv.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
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
   * Declares the same operands as Info, but its create returns the movn wrapped in a new
   * instruction primitive.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,
            "movn",
            instruction.class,
            null);

      addArgument("rd", REG.INFO);
      addArgument("imm", TypeDefs.HWORD);
      addArgument("hw", Type.CARD(2));
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      final Immediate hw = (Immediate)getArgument("hw", args);
      return new instruction(new movn(rd,imm,hw));
    }
  }
}
