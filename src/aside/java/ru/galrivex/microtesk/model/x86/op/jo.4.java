/*
 * Models the jump-on-overflow operation with one signed-byte immediate, rel. Its Info descriptor
 * builds it from an argument map keyed "rel", and a shortcut builds it wrapped in an instruction
 * node. syntax, image and action each call init first. action reads the processor's OF flag and
 * writes either the branch registers or the temporary image size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/*
 * Operation node of an instruction
 */
public final class jo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "jo",
        jo.class,
        null
      );

      addArgument("rel", TypeDefs.SBYTE);
      // Registers Info_instruction under "#root", so a jo can be built directly as the root
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate)getArgument("rel", args);
      return new jo(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "jo",
        instruction.class,
        null
      );

      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate)getArgument("rel", args);
      // Wraps the new jo in an instruction node, making the result the root rather than the bare
      // operation.
      return new instruction(new jo(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  /**
   * Precondition: rel must have type SBYTE. This is checked only when assertions are enabled.
   */
  public jo(
    final Immediate rel) {
    // The following asserts should hold true:
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
    addArgument("rel", rel);
  }

  @Override
  public void init(final TemporaryVariables procTempVars) {
    final TempVars tempVars = (TempVars) procTempVars;
  }

  @Override
  public String syntax(final TemporaryVariables procTempVars) {
    final TempVars tempVars = (TempVars) procTempVars;
    init(tempVars);

    // Prints rel in decimal after "<label>". For example, rel = -2 gives "jo <label>-2".
    return String.format("jo <label>%d", rel.access().load().bigIntegerValue());

  }

  @Override
  public String image(final TemporaryVariables procTempVars) {
    final TempVars tempVars = (TempVars) procTempVars;
    init(tempVars);

    // Concatenates the fixed opcode bit string with rel's own string form.
    return String.format("%s%s", "01110000", rel.access().load().toString());
  }

  @Override
  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables procTempVars) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) procTempVars;
    init(tempVars);
    // When OF is 1, the code sets BRANCH and stores rel sign-extended to WORD in NEXTPC, so -2
    // stays -2. Otherwise it only stores 2 into instruction_image_size.
    if (pe.OF.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) ) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT,1));
        pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD,rel.access().load()));
    }
    else
        tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE,2));
  }
}
