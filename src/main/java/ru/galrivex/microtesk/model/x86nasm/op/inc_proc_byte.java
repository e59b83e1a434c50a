/*
 * Computes a byte increment and sets OF, ZF and SF from it, writing the result only to the shared
 * tmpb_res temporary. It has no syntax or image, carries the INTERNAL modifier, and its factory
 * registers no instruction shortcut. Callers read the result from tmpb_res afterwards. CF is never
 * written here.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class inc_proc_byte extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "inc_proc_byte", inc_proc_byte.class, null);
      // The single argument is an immediate of the BYTE type, not an addressing mode.
      addArgument("op1", TypeDefs.BYTE);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate op1 = (Immediate) getArgument("op1", args);
      return new inc_proc_byte(op1);
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final Immediate op1;
  
  public inc_proc_byte(Immediate op1) {
    modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // The sum is widened to 9 bits in tmpb_res, and the flags below read only bits 7..0 of it.
    vars__.tmpb_res.access().store(Data.zeroExtend(Type.CARD(9), op1.access().load().add(Data.valueOf(TypeDefs.BYTE, 1))));
    // OF is set only when a non-negative byte becomes negative. For example, 0x7F gives 0x80, bit
    // 7 goes from 0 to 1, and OF = 1. Every other input gives OF = 0.
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, (op1.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 0))) && (vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1)))));
    // ZF tests only the low 8 bits, so an input of 0xFF yields ZF = 1 whether or not a ninth bit
    // is set.
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 0).load().equals(Data.valueOf(Type.CARD(8), 0))));
    // SF copies bit 7 of the result, so 0x80 through 0xFF as results set it.
    pe__.SF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpb_res.access().bitField(7, 7).load().equals(Data.valueOf(Type.CARD(1), 1))));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
