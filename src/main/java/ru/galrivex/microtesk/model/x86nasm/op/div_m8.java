/*
 * Models an 8-bit unsigned divide whose divisor is a byte in memory at segment:offset. Two
 * factories build it, one as a bare op and one wrapped in an instruction. Each of syntax, image
 * and action first runs init, so the shared mod and rm temporaries hold zeros before they are
 * read. The action builds a linear address from the segment register and the offset operand, then
 * divides AX by the byte there. It writes the quotient to AL and the remainder to AH only when the
 * quotient fits in a byte.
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
  /**
   * Registers seg_ovrd and then op1, plus a "#root" shortcut to Info_instruction, so the same
   * operands can also produce a whole instruction.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "div_m8", div_m8.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      return new div_m8(seg_ovrd, op1);
    }
  }
  
  /**
   * Takes the same argument list as Info, but create wraps the new div_m8 in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "div_m8", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      return new instruction(new div_m8(seg_ovrd, op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;
  
  public div_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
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
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    op1.init(vars__);
  }
  
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("div %s:%s", seg_ovrd.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding is "001", the segment bits, a fixed field, the 2-bit mod, "110", the 3-bit rm,
    // and then the offset's own image.
    return String.format("001%s11011110110%s110%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(),
                         vars__.rm.access().load().toString(), op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The base is the segment value zero-extended to addR and shifted left by 4. Segment 0x1000
    // gives base 0x10000, and an offset of 0x20 then addresses 0x10020.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The divisor is the byte at base + offset, widened to a word so it divides the full AX. For
    // AX = 1000 and a byte of 10, tmpw_op1 holds 100.
    vars__.tmpw_op1.access().store(pe__.AX.access().load().divide(Data.zeroExtend(TypeDefs.WORD, pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).load())));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    op1.execute(pe__, vars__);
    // Only quotients of 255 or less are committed. For AX = 1000 and a divisor of 3, the quotient
    // 333 fails this test and AX keeps its old value.
    if (vars__.tmpw_op1.access().load().compareTo(Data.valueOf(TypeDefs.WORD, 255)) <= 0) {
      // AH gets AX mod the divisor, so AX = 1000 divided by 10 leaves AH = 0.
      pe__.AH.access().store(Data.coerce(TypeDefs.BYTE, pe__.AX.access().load().mod(Data.zeroExtend(TypeDefs.WORD, pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())).load()))));
      // AL is loaded from the quotient saved in tmpw_op1, so it is not recomputed from AX after AH
      // has been written.
      pe__.AL.access().store(Data.coerce(TypeDefs.BYTE, vars__.tmpw_op1.access().load()));
    }
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
