/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. The Info in INFO builds a bare jne from an argument map and registers the "#root"
 * shortcut Info_instruction, which builds the same jne wrapped in an instruction. Before touching
 * rel, syntax, image and action cast the temporaries to TempVars and call init. action compares
 * procElem.ZF with BIT 0: if they are equal it sets BRANCH to BIT 1 and NEXTPC to the
 * sign-extended rel, and otherwise it sets instruction_image_size to SIZE 2.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jne
 */
public final class jne extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jne", jne.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // Attached once when INFO is built; both factories declare "rel" as SBYTE.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // Throws ClassCastException if the "rel" entry is some other primitive kind.
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jne(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jne", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new instruction(new jne(rel));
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
  public jne(ru.galrivex.microtesk.model.Immediate rel) {
    // Active only with assertions enabled; otherwise a mistyped immediate is stored unchecked.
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

    // For example, a rel holding 5 gives "jne <label>5".
    return String.format("jne <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // A constant bit prefix, then the loaded rel value in its toString form.
    return String.format("01110101%s", rel.access().load().toString());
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

    // Only a ZF value equal to BIT 0 takes the branch; any other value goes to the else path.
    if (procElem.ZF.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0))) { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // Sign extension to WORD keeps rel -4 as -4; the displacement is stored without adding a PC.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else { 
      // Only the not-taken path stores the image size.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
