/*
 * Models incrementing a 16-bit register. The action hands the arithmetic and flag updates to
 * inc_proc_word, passing the register's value as an immediate. It then copies the low 16 bits of
 * the shared tmpw_res temporary back into the register. Two factories build either the bare op or,
 * through the "#root" shortcut, an instruction wrapping it.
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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class inc_r16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "inc_r16", inc_r16.class, null);
      addArgument("op1", R16.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new inc_r16(op1);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "inc_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new instruction(new inc_r16(op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R16 op1;
  
  public inc_r16(R16 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    // Stores nothing, because neither syntax nor image reads shared temporaries for this op.
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("inc %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The register operand's image appears twice, once after "1000" and again after "11001".
    return String.format("1000%s11001%s", op1.image(vars__), op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    (new inc_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))))).execute(pe__, vars__);
    // Only bits 15..0 of tmpw_res are copied back, so no wider part of that temporary ever reaches
    // the register.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
