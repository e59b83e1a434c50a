/*
 * Models a 16-bit unsigned divide of the 32-bit value DX:AX by a 16-bit register. One factory
 * builds the bare op, and a "#root" shortcut builds the same op wrapped in an instruction. The
 * action assembles the dividend in tmpdw_op1 and keeps the quotient in tmpdw_op2. It writes AX and
 * DX only when the quotient fits in 16 bits.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class div_r16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "div_r16", div_r16.class, null);
      addArgument("op1", R16.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new div_r16(op1);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "div_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new instruction(new div_r16(op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R16 op1;
  
  public div_r16(R16 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("div %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding is fixed opcode bits followed by whatever bit string the register operand
    // returns as its own image.
    return String.format("1111011111110%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // AX fills the low half and DX the high half, so DX = 0x0001 with AX = 0x0000 gives a dividend
    // of 65536.
    vars__.tmpdw_op1.access().bitField(15, 0).store(pe__.AX.access().load());
    vars__.tmpdw_op1.access().bitField(31, 16).store(pe__.DX.access().load());
    // The divisor is the register zero-extended to 32 bits. 65536 / 2 = 32768 passes the check
    // below, but DX = 0x0002, AX = 0 divided by 2 gives 65536, which leaves AX and DX unchanged.
    vars__.tmpdw_op2.access().store(vars__.tmpdw_op1.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load())));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // The quotient must fit into AX
    if (vars__.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 65535)) <= 0) {
      // The remainder is taken from the tmpdw_op1 copy and before the AX store, since op1 may be AX.
      pe__.DX.access().store(Data.coerce(TypeDefs.WORD, vars__.tmpdw_op1.access().load().mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load()))));
      // AX takes the low 16 bits of the quotient, which the check above guarantees are its whole
      // value.
      pe__.AX.access().store(Data.coerce(TypeDefs.WORD, vars__.tmpdw_op2.access().load()));
    }
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
