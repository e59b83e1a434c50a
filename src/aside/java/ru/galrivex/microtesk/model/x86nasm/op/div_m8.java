/*
 * Models an unsigned divide of AX by a byte in memory addressed as segment plus offset. It is
 * built either through Info or through Info_instruction, which wraps the result in instruction.
 * Syntax, image and action each call init first, so the shared mod and rm temporaries are zeroed
 * and op1 is initialised before they are read. Action computes the segment base, divides, and
 * writes AL and AH only when the quotient fits in a byte.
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

public final class div_m8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "div_m8", div_m8.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      // Registers Info_instruction under the "#root" path, so the same two arguments can build the
      // operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
       IsaPrimitive op1 = getArgument("op1", args);
       return new div_m8(seg_ovrd, op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "div_m8", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
       IsaPrimitive op1 = getArgument("op1", args);
       return new instruction(new div_m8(seg_ovrd, op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;

  public div_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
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
    // Zeroes mod and rm in the shared temporaries; image prints both of them, so it depends on
    // this call running first.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    op1.init(tempvars__);
  }

  public String syntax(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    return String.format("div %s:%s", seg_ovrd.text(tempvars__), op1.text(tempvars__));
  }

  @Override
  public String image(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // The encoding is a fixed prefix, the segment's image, fixed opcode bits, mod, the fixed reg
    // bits 110, rm and then op1's image, in that order.
    return String.format("001%s11011110110%s110%s%s", seg_ovrd.image(tempvars__), vars__.mod.access().load().toString(), vars__.rm.access().load().toString(), op1.image(tempvars__));
  }

  public void action(ProcessingElement pe,TemporaryVariables tempvars__) {
    PE pe__ = (PE)pe;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // The base is the segment value zero-extended and shifted left 4, so segment 0x1234 gives base
    // 0x12340 before op1's offset is added.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, tempvars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The memory byte is zero-extended to a word, so the division is unsigned on 16 bits; the
    // quotient is kept in tmpw_op1 for the range check below.
    vars__.tmpw_op1.access().store(pe__.AX.access().load().divide(Data.zeroExtend(TypeDefs.WORD, pe__.MEM.access((vars__.base.access().load().add(op1.access(pe__, tempvars__).load()))).load())));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    op1.execute(pe__, tempvars__);
    // Registers are written only if the quotient fits in a byte: AX=1000 divided by 2 gives 500
    // and leaves AX unchanged.
    if (vars__.tmpw_op1.access().load().compareTo(Data.valueOf(TypeDefs.WORD, 255)) <= 0) {
      // AH gets the remainder, recomputed from AX and a second read of the same byte, with AX read
      // before AH changes; AL then takes the saved quotient, so AX=1000 divided by 10 gives AL=100
      // and AH=0.
      pe__.AH.access().store(Data.cast(TypeDefs.BYTE, (pe__.AX.access().load().mod(Data.zeroExtend(TypeDefs.WORD, pe__.MEM.access((vars__.base.access().load().add(op1.access(pe__, tempvars__).load()))).load()))).bitField(7, 0)));
      pe__.AL.access().store(Data.cast(TypeDefs.BYTE, vars__.tmpw_op1.access().load().bitField(7, 0)));
    }
  }

  public void decode(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }
}
