/*
 * Models an unsigned divide of the 32-bit value DX:AX by a 16-bit register. Info builds it
 * directly and Info_instruction builds it wrapped in instruction. Syntax and image print the
 * mnemonic, or a fixed bit prefix, followed by the register's own text or image. Action assembles
 * the dividend in the shared temporaries, divides, records a 2-byte image size and updates DX and
 * AX only when the quotient fits in 16 bits.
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
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "div_r16", div_r16.class, null);
      addArgument("op1", R16.INFO);
      // The "#root" shortcut lets the same op1 argument build the operation inside an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       R16 op1 = (R16)getArgument("op1", args);
       return new div_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "div_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
       R16 op1 = (R16)getArgument("op1", args);
       return new instruction(new div_r16(op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  public div_r16(R16 op1) {
    modifier = Primitive.Modifier.NORMAL;
    addArgument("op1", op1);
    this.op1 = op1;
  }

  @Override
  public void init(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }

  public String syntax(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    return String.format("div %s", op1.text(tempvars__));
  }

  @Override
  public String image(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // The register's image follows the fixed bits directly, so its width decides the total
    // encoding length.
    return String.format("1111011111110%s", op1.image(tempvars__));
  }

  public void action(ProcessingElement pe,TemporaryVariables tempvars__) {
    PE pe__ = (PE)pe;
    TempVars vars__ = (TempVars)tempvars__;
    init(tempvars__);
    // AX fills bits 15 to 0 and DX fills bits 31 to 16 of tmpdw_op1, so DX=1 and AX=0 give a
    // dividend of 65536.
    vars__.tmpdw_op1.access().bitField(15, 0).store(pe__.AX.access().load());
    vars__.tmpdw_op1.access().bitField(31, 16).store(pe__.DX.access().load());
    // The register is zero-extended to 32 bits, so the division is unsigned; the quotient stays in
    // tmpdw_op2 until the range check.
    vars__.tmpdw_op2.access().store(vars__.tmpdw_op1.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, tempvars__).load())));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // The quotient must fit into AX
    if (vars__.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 65535)) <= 0) {
      // The remainder uses the saved dividend in tmpdw_op1 and is taken before AX, which op1 may
      // be, is overwritten with the quotient. For example, 65536 / 2 gives AX=32768 and DX=0. With a
      // divisor of 1 the quotient does not fit, and neither register changes.
      pe__.DX.access().store(Data.cast(TypeDefs.WORD, (vars__.tmpdw_op1.access().load().mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, tempvars__).load()))).bitField(15, 0)));
      // The range check guarantees that the low 16 bits hold the whole quotient, and DX has
      // already been written by this point.
      pe__.AX.access().store(Data.cast(TypeDefs.WORD, vars__.tmpdw_op2.access().load().bitField(15, 0)));
    }
  }

  public void decode(TemporaryVariables tempvars__) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempvars__;
  }
}
