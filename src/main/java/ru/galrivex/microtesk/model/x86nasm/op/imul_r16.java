/*
 * Models a signed 16-bit multiply of AX by a register into the 32-bit pair DX:AX. OF and CF report
 * whether the high half holds significant bits. The plain op and a variant that wraps it in an
 * instruction come from two factories, linked by a "#root" shortcut. The full product stays in
 * tmpdw_op1 through the multiply, the register writes and the flag test.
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

public final class imul_r16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "imul_r16", imul_r16.class, null);
      addArgument("op1", R16.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new imul_r16(op1);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "imul_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new instruction(new imul_r16(op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R16 op1;
  
  public imul_r16(R16 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    // Stores nothing, because neither syntax nor image reads shared temporaries for this op.
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("imul %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding is fixed opcode bits followed by the register operand's own image.
    return String.format("1111011111101%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Both factors are cast to signed words and sign-extended to 32 bits before multiplying. So AX
    // = 0xFFFE (-2) times 3 gives 0xFFFFFFFA (-6), not an unsigned product.
    vars__.tmpdw_op1.access().store(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe__.AX.access().load())).multiply(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, op1.access(pe__, vars__).load()))));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // AX must be written before the flag test, which compares the product with the new, truncated
    // AX. The product was already taken into tmpdw_op1, so these writes cannot disturb it even
    // when op1 is AX or DX.
    pe__.AX.access().store(vars__.tmpdw_op1.access().bitField(15, 0).load());
    pe__.DX.access().store(vars__.tmpdw_op1.access().bitField(31, 16).load());
    // A DX:AX equal to AX sign-extended clears OF and CF, and any other product sets both. For
    // example, 0x0100 × 0x0100 = 0x00010000 leaves DX=1.
    if (!vars__.tmpdw_op1.access().load().equals(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe__.AX.access().load())))) {
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      // For -6 the low half 0xFFFA sign-extends back to 0xFFFFFFFA, so both flags are cleared.
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
