/*
 * Models the BP+SI based-indexed memory operand with a 16-bit displacement as a MODE primitive
 * whose value is an address of type addR. The nested Info builds instances from a named argument
 * map, and each instance gives its assembly text through syntax, its displacement bytes through
 * image and its effective address through access. syntax, image and action each call init first,
 * which writes mod and rm into the shared TempVars, so anything that reads those fields afterwards
 * sees this mode's encoding. action also records a displacement size of 2 bytes.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Addressing mode BP+SI plus a 16-bit displacement. init encodes it as mod 2, rm 2.
 */
public final class BIDAM_BP_SI_D16 extends IsaPrimitive
{
  public final static String NAME = "BIDAM_BP_SI_D16";

  /**
   * Describes the mode to the model: kind MODE, result type addR, and one argument named disp of
   * type WORD that create must find in the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BP_SI_D16.class, TypeDefs.addR);
      addArgument("disp", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast throws ClassCastException if the map holds something other than an Immediate
      // under disp.
      final Immediate disp = (Immediate)getArgument("disp", args);
      return new BIDAM_BP_SI_D16(disp);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate disp;

  public BIDAM_BP_SI_D16(Immediate disp)
  {
    this.disp = disp;
    // Registers disp under the same name Info declares, so lookups by argument name agree with the
    // Info description.
    addArgument("disp", disp);
  }

  @Override
  public String syntax(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    return String.format("%d[BP+SI]", disp.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp)
  {
    TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    // Bits 7..0 are passed as the first concat operand and bits 15..8 as the second, so the image
    // is built from the two bytes separately rather than from the whole word.
    return String.format("%s", Location.concat(disp.access().bitField(7, 0), disp.access().bitField(15, 8)).toString());
  }

  @Override
  public void init(TemporaryVariables temp)
  {
    final TempVars tmpvars = (TempVars)temp;
    tmpvars.mod.access().store(Data.valueOf(Type.CARD(2), 2));
    tmpvars.rm.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public void action(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    init(tmpvars);
    tmpvars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temp)
  {
    final PE peX86 = (PE)pe;
    final TempVars tmpvars = (TempVars)temp;
    // The 16-bit sum BP+SI+disp is read as signed and then sign-extended to addR; for example BP
    // 0x7FF0, SI 0x0010 and disp 0 give 0x8000, whose bit 15 is set, so every upper bit of the
    // extended address is set.
    return annotate(new Location(Data.signExtend(TypeDefs.addR,Data.cast(TypeDefs.SWORD, (peX86.BP.access().load().add(peX86.SI.access().load())).add(disp.access().load())))), tmpvars);
  }
}
