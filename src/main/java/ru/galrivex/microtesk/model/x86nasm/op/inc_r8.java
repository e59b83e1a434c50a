/*
 * Models INC on an 8-bit register. It hands the arithmetic and flags to inc_proc_byte, then writes
 * that helper's result from tmpb_res back into the register. Info builds the bare operation and
 * Info_instruction wraps it in instruction for the #root shortcut. syntax and image give the
 * assembly text and the bit string.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * INC of an 8-bit register through inc_proc_byte, which sets OF, ZF and SF but never writes CF.
 */
public final class inc_r8 extends IsaPrimitive {
  /**
   * Registers the name inc_r8 with a single R8 argument op1, and create reads that argument back
   * by the same name.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "inc_r8", inc_r8.class, null);
      addArgument("op1", R8.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      return new inc_r8(op1);
    }
  }
  
  /**
   * Builds the same operation but returns it inside instruction, which resets BRANCH, runs the
   * operation and advances IP by the recorded image size.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "inc_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      return new instruction(new inc_r8(op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R8 op1;
  
  public inc_r8(R8 op1) {
    // NORMAL marks this as a regular operation, in contrast to helpers such as inc_proc_word that
    // use INTERNAL.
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
    return String.format("inc %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A fixed 13-bit prefix is followed by the register's image.
    return String.format("1111111011000%s", op1.image(vars__));
  }
  
  /**
   * The register is read to build the helper's immediate before the helper runs and written after
   * it, so the helper works on the old value.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // init has nothing to prepare here, but action calls it as syntax and image do.
    init(vars__);
    (new inc_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))))).execute(pe__, vars__);
    // This write-back of the low 8 bits must follow execute. For example, 0xFF comes back as 0x00
    // with ZF=1.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // The image size is 2 for this register form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
  
}
