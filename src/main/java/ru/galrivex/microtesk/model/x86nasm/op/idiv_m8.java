/*
 * Models a signed divide of AX by a signed byte in memory addressed as segment plus offset. Info
 * builds it directly and Info_instruction builds it wrapped in instruction. Init zeroes mod and rm
 * and initialises op1, and syntax, image and action each call init before reading them. Action
 * computes a segment base, divides, and writes AL and AH only when the quotient fits in a signed
 * byte.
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

public final class idiv_m8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "idiv_m8", idiv_m8.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      // The "#root" shortcut builds the same operation already wrapped in instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
       IsaPrimitive op1 = getArgument("op1", args);
       return new idiv_m8(seg_ovrd, op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "idiv_m8", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
       IsaPrimitive op1 = getArgument("op1", args);
       return new instruction(new idiv_m8(seg_ovrd, op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;

  public idiv_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
    modifier = Primitive.Modifier.NORMAL;
    addArgument("seg_ovrd", seg_ovrd);
    this.seg_ovrd = seg_ovrd;
    addArgument("op1", op1);
    this.op1 = op1;
  }

  @Override
  public void init(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    // Zeroes the shared mod and rm temporaries that image prints.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    op1.init(tempvars__);
  }

  public String syntax(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    return String.format("idiv %s:%s", seg_ovrd.text(tempvars__), op1.text(tempvars__));
  }

  @Override
  public String image(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // The encoding order is a fixed prefix, the segment image, opcode bits, mod, the fixed reg
    // bits 111, rm, and then op1's image.
    return String.format("001%s11011110110%s111%s%s", seg_ovrd.image(tempvars__), vars__.mod.access().load().toString(), vars__.rm.access().load().toString(), op1.image(tempvars__));
  }

  public void action(ProcessingElement pe,TemporaryVariables tempvars__) {
    PE pe__ = (PE)pe;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // The segment is zero-extended and shifted left 4, so segment 0x2000 plus an offset of 0x10
    // addresses 0x20010.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, tempvars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // AX is treated as signed, and the memory byte is reinterpreted as SBYTE and sign-extended, so
    // byte 0xFE counts as -2 and AX=100 gives a quotient of -50.
    vars__.tmpw_op1.access().store(Data.cast(TypeDefs.SWORD, pe__.AX.access().load()).divide(Data.signExtend(TypeDefs.SWORD, Data.cast(TypeDefs.SBYTE, pe__.MEM.access((vars__.base.access().load().add(op1.access(pe__, tempvars__).load()))).load()))));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    op1.execute(pe__, tempvars__);
    // Both bounds must hold: a quotient in -128..127 is stored, while AX=1000 divided by 2 gives
    // 500 and leaves AX unchanged.
    if (Data.cast(TypeDefs.SWORD, vars__.tmpw_op1.access().load()).compareTo(Data.valueOf(TypeDefs.SWORD, 127)) <= 0 && Data.cast(TypeDefs.SWORD, vars__.tmpw_op1.access().load()).compareTo(Data.valueOf(TypeDefs.SWORD, -128)) >= 0) {
      // The remainder uses the same signed operands and rereads the memory byte, and AX is read
      // before AH is overwritten.
      pe__.AH.access().store(Data.cast(TypeDefs.BYTE, (Data.cast(TypeDefs.SWORD, pe__.AX.access().load()).mod(Data.signExtend(TypeDefs.SWORD, Data.cast(TypeDefs.SBYTE, pe__.MEM.access((vars__.base.access().load().add(op1.access(pe__, tempvars__).load()))).load())))).bitField(7, 0)));
      // Only the low byte of the quotient goes to AL, so -50 is stored as 0xCE.
      pe__.AL.access().store(Data.cast(TypeDefs.BYTE, vars__.tmpw_op1.access().load().bitField(7, 0)));
    }
  }

  public void decode(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }
}
