/*
 * Models a bitwise NOT on a byte in memory, addressed through a segment register and an offset
 * operand. Info and its "#root" shortcut build the op from seg_ovrd and op1, either bare or
 * wrapped in instruction. init sets the mod and rm temporaries to zero and then initialises op1.
 * syntax, image and action all call init first, so image can splice those fields into its bit
 * string. action forms a segmented address, complements the byte there, executes op1 and records
 * an image size of 3.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.MOFFS;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class not_m8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "not_m8", not_m8.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addShortcut(new Info_instruction(), "#root");
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      // op1 is kept as a plain IsaPrimitive with no cast, and only IsaPrimitive methods are called
      // on it.
      final IsaPrimitive op1 = getArgument("op1", args);
      return new not_m8(seg_ovrd, op1);
    }
  }
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_m8", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      return new instruction(new not_m8(seg_ovrd, op1));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;

  public not_m8(RSEG16 seg_ovrd, IsaPrimitive op1)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    addArgument("seg_ovrd", seg_ovrd);
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // mod and rm are shared temporaries, so zeroing them here fixes their image fields for this op
    // whatever an earlier op left in them.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    op1.init(vars__);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("not %s:%s", seg_ovrd.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Fixed bits are interleaved with the segment image and the current mod and rm values, so the
    // result relies on the init call above having stored those values.
    return String.format("001%s11011110110%s010%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), vars__.rm.access().load().toString(), op1.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // The segment value is zero-extended to addR and shifted left by 4 bits; for example, segment
    // 0x1234 gives base 0x12340.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The address is base plus the op1 value, for example 0x12340 + 0x0010 = 0x12350. The byte
    // loaded from there is complemented and written back to the same address, which is computed
    // twice from inputs that do not change in between.
    pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).store(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).load().not());
    // op1 is executed only after the memory update, so the address above uses op1's value as it
    // was before this call.
    op1.execute(pe__, vars__);

    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }
}
