/*
 * Addresses memory through the SI register and takes no arguments. syntax, image and action each
 * call init first, and init writes mod=0 and rm=4 into the processor state's shared mod and rm
 * fields, so rendering the mode changes that state. access reads SI, sign-extends it from SWORD to
 * ADDR and wraps it in a new Location named "[SI]". Going through syntax, access also resets mod
 * and rm on every call.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

// Register Indirect Addressing Mode [SI]
public final class RIAM_SI extends AddressingMode
{
  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(
        RIAM_SI.class, 
        NAME, 
        TypeDefs.ADDR, new ArgumentDecls()
      );
    }

    @Override
    public AddressingMode create(Map<String, Primitive> args)
    {
      return new RIAM_SI();
    }
  };

  public final static IInfo INFO = new Info();
  public final static String NAME = "RIAM_SI";

  public RIAM_SI()
  {
  }

  @Override public String syntax(PEState peState)
  {
    final PE pe = (PE)peState;
    init(pe);
    return "[SI]";
  }  

  @Override public String image(PEState peState)
  {
    final PE pe = (PE)peState;
    init(pe);
    // No text is produced here; calling image matters only for the mod/rm store made by init.
    return "";
  }

  public void init(PEState peState)
  {
    final PE pe = (PE)peState;
    // Default values
    pe.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    // Both fields are overwritten unconditionally on every call. The rm value of 4 is the only
    // encoding difference from RIAM_DI, which stores 5.
    pe.rm.access().store(Data.valueOf(Type.CARD(3), 4));
  }

  public void action(PEState peState)
  {
    final PE pe = (PE)peState;
    init(pe);
  }

  @Override public Location access(PEState peState)
  {
    final PE pe = (PE)peState;
    return new Location
    (
      Data.signExtend(TypeDefs.ADDR, Data.cast(TypeDefs.SWORD, pe.SI.access().load()))
    ).setName(syntax(pe));
  }
}
