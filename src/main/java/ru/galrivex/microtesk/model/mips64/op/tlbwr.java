package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * This class describes primitive tlbwr.
 * <p>
 */
public final class tlbwr extends IsaPrimitive {
  /**
   * This class describes primitive tlbwr.info.
   * <p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tlbwr.info.
     */
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "tlbwr",
        tlbwr.class,
        null);


      // The shortcut under "#root" pairs this operation with Info_instruction, whose create wraps
      // a fresh tlbwr in an instruction.
      addShortcut(
          new Info_instruction(),
          "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new tlbwr();
    }
  }

  /**
   * This class describes primitive tlbwr.instruction.
   * <p>
   * Instruction of MIPS64 processor.
   * <p> 
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    /**
     * Constructs an information object of primitive tlbwr.instruction.
     */
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "tlbwr",
        instruction.class,
        null);


    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new tlbwr());
    }
  }

  /**
   * A static instance of the corresponding primitive information object.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    return String.format(
        "%1$s",
        "tlbwr");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);
    return String.format(
        "%1$s",
        "00000000000000000000000000000000");
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tempVars = (TempVars) tempVars;
    init(__tempVars);

    // The JTLB slot written is whatever C0_RANDOM holds when the action runs.
    __tempVars.temp_jtlb_index.access().store(pe.C0_RANDOM.access().load());
    __tempVars.temp_jtlb_entry_hi.access().store(pe.C0_ENTRY_HI.access().load());
    __tempVars.temp_jtlb_entry_lo0.access().store(pe.C0_ENTRY_LO0.access().load());
    __tempVars.temp_jtlb_entry_lo1.access().store(pe.C0_ENTRY_LO1.access().load());
    // Only bits 31..0 of each EntryLo are kept, while EntryHi goes in whole. The first argument is
    // the top of the entry, so EntryLo1 lands in its low bits, as in tlbwi.
    __tempVars.temp_jtlb_entry.access().store(Location.concat(
        __tempVars.temp_jtlb_entry_hi.access(),
        __tempVars.temp_jtlb_entry_lo0.access().bitField(31, 0),
        __tempVars.temp_jtlb_entry_lo1.access().bitField(31, 0)
    ).load());
    // The store comes last, after all four C0 registers are copied into temporaries, so the entry
    // is written from one snapshot.
    pe.JTLB.access(__tempVars.temp_jtlb_index.access().load()).store(__tempVars.temp_jtlb_entry.access().load());

  }
}
