/*
 * Models an instruction that complements one byte of memory, addressed by a segment register and
 * an offset operand. init sets the mod and rm temporaries to zero and initializes the offset
 * operand. syntax, image and action each call init first, so image can read mod and rm from the
 * shared temporaries. action builds a base from the segment, complements the byte at base plus
 * offset in place, then runs the offset operand. Info and its instruction shortcut build the plain
 * and wrapped forms from the same two arguments.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class not_m8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "not_m8", not_m8.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      // Unlike seg_ovrd, op1 is not cast and stays a plain IsaPrimitive, even though its argument
      // is declared with MOFFS.INFO.
      final IsaPrimitive op1 = getArgument("op1", args);

      return new not_m8(seg_ovrd, op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_m8", instruction.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);

      return new instruction(new not_m8(seg_ovrd, op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;

  public not_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;

    addArgument("seg_ovrd", seg_ovrd);
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    {
      // mod and rm are shared temporaries that image prints between its fixed bits, so zeroing
      // them here makes both of those fields come out as zero.
      vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
      vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
      op1.init(vars__);
    }
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    return String.format("not %s:%s", seg_ovrd.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Field order is: fixed bits, segment encoding, fixed bits, mod, the fixed field 010, rm, then
    // the offset operand's encoding.
    return String.format(
        "001%s11011110110%s010%s%s",
        seg_ovrd.image(vars__),
        vars__.mod.access().load().toString(),
        vars__.rm.access().load().toString(),
        op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The base is the segment value, zero-extended to the address type and shifted left by 4. For
    // example, segment 0x1000 gives base 0x10000.
    vars__.base.access().store(
      Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The same address, base plus offset, is read and then written. With base 0x10000 and offset
    // 0x20, the byte at 0x10020 is replaced by its bitwise complement.
    pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).store(
      pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).load().not());
    // The offset operand's own action runs only after the memory byte has been updated.
    op1.execute(pe__, vars__);
    // Records an image size of 3 in the shared temporaries.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
