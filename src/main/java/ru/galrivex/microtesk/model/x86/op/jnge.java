/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. The Info in INFO creates a bare jnge, and its shortcut Info_instruction, bound to
 * "#root", creates one wrapped in an instruction. syntax, image and action cast the temporaries to
 * TempVars and call init first. action compares the loaded procElem.SF and procElem.OF values with
 * each other. When they are equal it stores SIZE 2 into instruction_image_size; when they differ
 * it stores BIT 1 into BRANCH and the sign-extended rel into NEXTPC.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jnge
 */
public final class jnge extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnge", jnge.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // Registered once, when INFO is built, with the same SBYTE "rel" declaration.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // Throws ClassCastException if "rel" maps to anything other than an Immediate.
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jnge(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnge", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new instruction(new jnge(rel));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Arguments
   */
  public final ru.galrivex.microtesk.model.Immediate rel;

  /**
   * Constructor
   */
  public jnge(ru.galrivex.microtesk.model.Immediate rel) {
    // Runs only with assertions enabled.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
    addArgument("rel", rel);
  }

  /**
   * Initializer
   */
  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
  }

  /**
   * Syntax' constructor
   */
  @Override
  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // A rel holding 5 prints "jnge <label>5".
    return String.format("jnge <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The constant bit prefix comes first, then rel's loaded value in toString form.
    return String.format("01111100%s", rel.access().load().toString());
  }

  /**
   * Action's method
   */
  public void action(ru.galrivex.microtesk.model.ProcessingElement _procElem,
      ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    PE procElem = 
      (PE) _procElem;
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The two flag values are compared to each other with Data.equals rather than to a constant,
    // so equal SF and OF take the non-branching path.
    if (procElem.SF.access().load().equals(procElem.OF.access().load())) { 
      // Only this path sets the image size; the branch path does not.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    } else { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // Widened with its sign: rel -5 stores -5 at WORD width, with no PC added here.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
  }
}
