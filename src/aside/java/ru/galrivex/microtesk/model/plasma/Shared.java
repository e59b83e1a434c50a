/*
 * Defines, as static constants, the named data types and every storage element of a processor
 * model: architectural registers, memory arrays and scratch variables, all built through Type.def
 * and Memory.def when the class is initialized. Many coprocessor registers are not separate
 * storage but aliases. Each C0_ register is one entry of the 256-entry CPR array, and each C0_
 * field constant is a bit range inside one of those registers, so a write through either name is
 * seen through the other. The arrays at the end group every definition by its Memory.Kind, and the
 * single label binds the name PC to entry 0 of CIA.
 */
package ru.galrivex.microtesk.model.plasma;

import static ru.galrivex.microtesk.model.api.data.Type.CARD;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.memory.Label;
import ru.galrivex.microtesk.model.api.memory.Memory;

/**
 * Holds only static definitions, and the private constructor keeps it from being instantiated;
 * field order matters because Java runs static initializers from top to bottom.
 */
public final class Shared {
  private Shared() {}
  /**
   * Name of the register that serves as the program counter; it matches the name given to CIA
   * below and the register that the PC label in __LABELS points at.
   */
  public static final String PC = "CIA";

  /**
   * Each type is registered under a name with Type.def; the CARD types are 1, 8, 16, 32 and 64
   * bits wide, and WORD at 32 bits is the element type of most registers below.
   */
  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type WORD = Type.def("WORD", Type.CARD(32));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(64));
  /**
   * SHORT, INT and LONG are built with Type.INT rather than Type.CARD, so they are different types
   * from HWORD, WORD and DWORD even though the widths (16, 32 and 64) match.
   */
  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  public static final Type INT = Type.def("INT", Type.INT(32));
  public static final Type LONG = Type.def("LONG", Type.INT(64));

  /**
   * Memory.def takes the kind, the name, the element type and the number of elements, so CIA is a
   * single 32-bit register.
   */
  public static final Memory CIA =                Memory.def(Memory.Kind.REG, "CIA", WORD, 1);
  /**
   * These four single-element entries use Memory.Kind.MEM, not REG, which is why they are listed
   * in __MEMORY and not in __REGISTERS.
   */
  public static final Memory BRANCH =             Memory.def(Memory.Kind.MEM, "BRANCH", BIT, 1);
  public static final Memory BRANCH_INSTRUCTION = Memory.def(Memory.Kind.MEM, "BRANCH_INSTRUCTION", BIT, 1);
  public static final Memory SKIPOP =             Memory.def(Memory.Kind.MEM, "SKIPOP", BIT, 1);
  public static final Memory NEXTPC =             Memory.def(Memory.Kind.MEM, "NEXTPC", WORD, 1);
  /**
   * 32 general registers of one WORD each, indexed 0 to 31.
   */
  public static final Memory GPR =            Memory.def(Memory.Kind.REG, "GPR", WORD, 32);
  public static final Memory HI =             Memory.def(Memory.Kind.REG, "HI", WORD, 1);
  public static final Memory LO =             Memory.def(Memory.Kind.REG, "LO", WORD, 1);
  /**
   * 256 entries, exactly the count that the 5 bits of c0_r_number and the 3 bits of c0_r_sel
   * address together: 32 * 8 = 256.
   */
  public static final Memory CPR =            Memory.def(Memory.Kind.REG, "CPR", WORD, 256);
  public static final Memory tempCPR =            Memory.def(Memory.Kind.VAR, "tempCPR", WORD, 1);
  /**
   * Scratch variables of kind VAR; c0_r_number holds 0 to 31 and c0_r_sel holds 0 to 7.
   */
  public static final Memory c0_r_number =            Memory.def(Memory.Kind.VAR, "c0_r_number", CARD(5), 1);
  public static final Memory c0_r_sel =            Memory.def(Memory.Kind.VAR, "c0_r_sel", CARD(3), 1);
  /**
   * From here on, a fifth argument to Memory.def makes the definition an alias of existing storage
   * instead of new storage. Each C0_ register is one CPR entry, and the offsets read as register
   * number times 8 plus select, so 0x00 is number 0 select 0 and 0x48 is 9 * 8. CPR must be
   * initialized above these lines, because a static field read before its initializer runs is
   * still null.
   */
  public static final Memory C0_INDEX = Memory.def(Memory.Kind.REG, "C0_INDEX", Shared.WORD, 1, CPR.access(0x00));
  public static final Memory C0_RANDOM = Memory.def(Memory.Kind.REG, "C0_RANDOM", Shared.WORD, 1, CPR.access(0x08));
  public static final Memory C0_ENTRY_LO0 = Memory.def(Memory.Kind.REG, "C0_ENTRY_LO0", Shared.WORD, 1, CPR.access(0x10));
  public static final Memory C0_ENTRY_LO1 = Memory.def(Memory.Kind.REG, "C0_ENTRY_LO1", Shared.WORD, 1, CPR.access(0x18));
  public static final Memory C0_CONTEXT = Memory.def(Memory.Kind.REG, "C0_CONTEXT", Shared.WORD, 1, CPR.access(0x20));
  public static final Memory C0_PAGE_MASK = Memory.def(Memory.Kind.REG, "C0_PAGE_MASK", Shared.WORD, 1, CPR.access(0x28));
  public static final Memory C0_WIRED = Memory.def(Memory.Kind.REG, "C0_WIRED", Shared.WORD, 1, CPR.access(0x30));
  public static final Memory C0_BAD_VADDR = Memory.def(Memory.Kind.REG, "C0_BAD_VADDR", Shared.WORD, 1, CPR.access(0x40));
  public static final Memory C0_COUNT = Memory.def(Memory.Kind.REG, "C0_COUNT", Shared.WORD, 1, CPR.access(0x48));
  public static final Memory C0_ENTRY_HI = Memory.def(Memory.Kind.REG, "C0_ENTRY_HI", Shared.WORD, 1, CPR.access(0x50));
  public static final Memory C0_COMPARE = Memory.def(Memory.Kind.REG, "C0_COMPARE", Shared.WORD, 1, CPR.access(0x58));
  public static final Memory C0_STATUS = Memory.def(Memory.Kind.REG, "C0_STATUS", Shared.WORD, 1, CPR.access(0x60));
  /**
   * 0x61 and 0x62 share number 12 with C0_STATUS at 0x60 and differ only in select: 12 * 8 + 1 and
   * 12 * 8 + 2.
   */
  public static final Memory C0_INTCTL = Memory.def(Memory.Kind.REG, "C0_INTCTL", Shared.WORD, 1, CPR.access(0x61));
  public static final Memory C0_SRSCTL = Memory.def(Memory.Kind.REG, "C0_SRSCTL", Shared.WORD, 1, CPR.access(0x62));
  public static final Memory C0_CAUSE = Memory.def(Memory.Kind.REG, "C0_CAUSE", Shared.WORD, 1, CPR.access(0x68));
  public static final Memory C0_EPC = Memory.def(Memory.Kind.REG, "C0_EPC", Shared.WORD, 1, CPR.access(0x70));
  public static final Memory C0_PROCESSOR_ID = Memory.def(Memory.Kind.REG, "C0_PROCESSOR_ID", Shared.WORD, 1, CPR.access(0x78));
  public static final Memory C0_CONFIG0 = Memory.def(Memory.Kind.REG, "C0_CONFIG0", Shared.WORD, 1, CPR.access(0x80));
  /**
   * bitField(hi, lo) takes an inclusive bit range, highest bit first, so bits 2 down to 0 give 3
   * bits to match CARD(3); every field in this file has a type width equal to hi - lo + 1. The
   * field must be declared after C0_CONFIG0, whose access() it calls.
   */
  public static final Memory C0_CONFIG0_K0 = Memory.def(Memory.Kind.REG, "C0_CONFIG0_K0", CARD(3), 1, C0_CONFIG0.access().bitField(2, 0));
  public static final Memory C0_CONFIG1 = Memory.def(Memory.Kind.REG, "C0_CONFIG1", Shared.WORD, 1, CPR.access(0x81));
  public static final Memory C0_CONFIG2 = Memory.def(Memory.Kind.REG, "C0_CONFIG2", Shared.WORD, 1, CPR.access(0x82));
  public static final Memory C0_CONFIG3 = Memory.def(Memory.Kind.REG, "C0_CONFIG3", Shared.WORD, 1, CPR.access(0x83));
  public static final Memory C0_LOAD_LINKED_ADDRESS = Memory.def(Memory.Kind.REG, "C0_LOAD_LINKED_ADDRESS", Shared.WORD, 1, CPR.access(0x88));
  public static final Memory C0_WATCH_LO = Memory.def(Memory.Kind.REG, "C0_WATCH_LO", Shared.WORD, 1, CPR.access(0x90));
  public static final Memory C0_WATCH_HI = Memory.def(Memory.Kind.REG, "C0_WATCH_HI", Shared.WORD, 1, CPR.access(0x98));
  public static final Memory C0_XCONTEXT = Memory.def(Memory.Kind.REG, "C0_XCONTEXT", Shared.WORD, 1, CPR.access(0xA0));
  public static final Memory C0_DEBUG = Memory.def(Memory.Kind.REG, "C0_DEBUG", Shared.WORD, 1, CPR.access(0xB8));
  public static final Memory C0_DEBUG_EPC = Memory.def(Memory.Kind.REG, "C0_DEBUG_EPC", Shared.WORD, 1, CPR.access(0xC0));
  public static final Memory C0_PERFORMANCE_COUNTER = Memory.def(Memory.Kind.REG, "C0_PERFORMANCE_COUNTER", Shared.WORD, 1, CPR.access(0xC8));
  public static final Memory C0_ERR_CTRL = Memory.def(Memory.Kind.REG, "C0_ERR_CTRL", Shared.WORD, 1, CPR.access(0xD0));
  public static final Memory C0_CACHE_ERR = Memory.def(Memory.Kind.REG, "C0_CACHE_ERR", Shared.WORD, 1, CPR.access(0xD8));
  public static final Memory C0_TAG_DATA_LO = Memory.def(Memory.Kind.REG, "C0_TAG_DATA_LO", Shared.WORD, 1, CPR.access(0xE0));
  public static final Memory C0_TAG_DATA_HI = Memory.def(Memory.Kind.REG, "C0_TAG_DATA_HI", Shared.WORD, 1, CPR.access(0xE8));
  public static final Memory C0_ERROR_EPC = Memory.def(Memory.Kind.REG, "C0_ERROR_EPC", Shared.WORD, 1, CPR.access(0xF0));
  public static final Memory C0_DESAVE = Memory.def(Memory.Kind.REG, "C0_DESAVE", Shared.WORD, 1, CPR.access(0xF8));
  /**
   * Status fields alias single bits or ranges of C0_STATUS, which has to be initialized before
   * them; C0_STATUS_RE is bit 25 alone.
   */
  public static final Memory C0_STATUS_RE = Memory.def(Memory.Kind.REG, "C0_STATUS_RE", Shared.BIT, 1, C0_STATUS.access().bitField(25, 25));
  public static final Memory C0_STATUS_BEV = Memory.def(Memory.Kind.REG, "C0_STATUS_BEV", Shared.BIT, 1, C0_STATUS.access().bitField(22, 22));
  public static final Memory C0_STATUS_UX = Memory.def(Memory.Kind.REG, "C0_STATUS_UX", Shared.BIT, 1, C0_STATUS.access().bitField(5, 5));
  /**
   * KSU spans bits 4 to 3, the same bits as C0_STATUS_UM (bit 4) and C0_STATUS_R0 (bit 3), so a
   * write to KSU changes both and a write to either one changes KSU; for example, KSU = 2 (binary
   * 10) reads back as UM = 1 and R0 = 0.
   */
  public static final Memory C0_STATUS_KSU = Memory.def(Memory.Kind.REG, "C0_STATUS_KSU", CARD(2), 1, C0_STATUS.access().bitField(4, 3));
  public static final Memory C0_STATUS_UM = Memory.def(Memory.Kind.REG, "C0_STATUS_UM", Shared.BIT, 1, C0_STATUS.access().bitField(4, 4));
  public static final Memory C0_STATUS_R0 = Memory.def(Memory.Kind.REG, "C0_STATUS_R0", Shared.BIT, 1, C0_STATUS.access().bitField(3, 3));
  public static final Memory C0_STATUS_ERL = Memory.def(Memory.Kind.REG, "C0_STATUS_ERL", Shared.BIT, 1, C0_STATUS.access().bitField(2, 2));
  public static final Memory C0_STATUS_EXL = Memory.def(Memory.Kind.REG, "C0_STATUS_EXL", Shared.BIT, 1, C0_STATUS.access().bitField(1, 1));
  public static final Memory C0_STATUS_IE = Memory.def(Memory.Kind.REG, "C0_STATUS_IE", Shared.BIT, 1, C0_STATUS.access().bitField(0, 0));
  /**
   * Three 4-bit fields of C0_SRSCTL, each holding 0 to 15: HSS at bits 29 to 26, PSS at 9 to 6 and
   * CSS at 3 to 0.
   */
  public static final Memory C0_SRSCTL_HSS = Memory.def(Memory.Kind.REG, "C0_SRSCTL_HSS", CARD(4), 1, C0_SRSCTL.access().bitField(29, 26));
  public static final Memory C0_SRSCTL_PSS = Memory.def(Memory.Kind.REG, "C0_SRSCTL_PSS", CARD(4), 1, C0_SRSCTL.access().bitField(9, 6));
  public static final Memory C0_SRSCTL_CSS = Memory.def(Memory.Kind.REG, "C0_SRSCTL_CSS", CARD(4), 1, C0_SRSCTL.access().bitField(3, 0));
  public static final Memory C0_CONFIG1_M = Memory.def(Memory.Kind.REG, "C0_CONFIG1_M", Shared.BIT, 1, C0_CONFIG1.access().bitField(31, 31));
  /**
   * Six bits, 30 down to 25, so the field holds values 0 to 63.
   */
  public static final Memory C0_CONFIG1_MMUSize = Memory.def(Memory.Kind.REG, "C0_CONFIG1_MMUSize", CARD(6), 1, C0_CONFIG1.access().bitField(30, 25));
  public static final Memory C0_CONFIG1_IS = Memory.def(Memory.Kind.REG, "C0_CONFIG1_IS", CARD(3), 1, C0_CONFIG1.access().bitField(24, 22));
  public static final Memory C0_CONFIG1_IL = Memory.def(Memory.Kind.REG, "C0_CONFIG1_IL", CARD(3), 1, C0_CONFIG1.access().bitField(21, 19));

  public static final Memory C0_CONFIG1_IA = Memory.def(Memory.Kind.REG, "C0_CONFIG1_IA", CARD(3), 1, C0_CONFIG1.access().bitField(18, 16));
  public static final Memory C0_CONFIG1_DS = Memory.def(Memory.Kind.REG, "C0_CONFIG1_DS", CARD(3), 1, C0_CONFIG1.access().bitField(15, 13));
  public static final Memory C0_CONFIG1_DL = Memory.def(Memory.Kind.REG, "C0_CONFIG1_DL", CARD(3), 1, C0_CONFIG1.access().bitField(12, 10));
  public static final Memory C0_CONFIG1_DA = Memory.def(Memory.Kind.REG, "C0_CONFIG1_DA", CARD(3), 1, C0_CONFIG1.access().bitField(9, 7));
  public static final Memory C0_CONFIG1_C2 = Memory.def(Memory.Kind.REG, "C0_CONFIG1_C2", Shared.BIT, 1, C0_CONFIG1.access().bitField(6, 6));
  public static final Memory C0_CONFIG1_MD = Memory.def(Memory.Kind.REG, "C0_CONFIG1_MD", Shared.BIT, 1, C0_CONFIG1.access().bitField(5, 5));
  public static final Memory C0_CONFIG1_PC = Memory.def(Memory.Kind.REG, "C0_CONFIG1_PC", Shared.BIT, 1, C0_CONFIG1.access().bitField(4, 4));
  public static final Memory C0_CONFIG1_WR =              Memory.def(Memory.Kind.REG, "C0_CONFIG1_WR", Shared.BIT, 1, C0_CONFIG1.access().bitField(3, 3));
  public static final Memory C0_CONFIG1_CA = Memory.def(Memory.Kind.REG, "C0_CONFIG1_CA", Shared.BIT, 1, C0_CONFIG1.access().bitField(2, 2));
  public static final Memory C0_CONFIG1_EP = Memory.def(Memory.Kind.REG, "C0_CONFIG1_EP", Shared.BIT, 1, C0_CONFIG1.access().bitField(1, 1));
  public static final Memory C0_CONFIG1_FP =              Memory.def(Memory.Kind.REG, "C0_CONFIG1_FP", Shared.BIT, 1, C0_CONFIG1.access().bitField(0, 0));
  /**
   * The Config3 fields are not declared in bit order: ISA at bits 15 to 14 comes after bits 31, 1
   * and 0, and the order has no effect on the aliasing.
   */
  public static final Memory C0_CONFIG3_M = Memory.def(Memory.Kind.REG, "C0_CONFIG3_M", Shared.BIT, 1, C0_CONFIG3.access().bitField(31, 31));
  public static final Memory C0_CONFIG3_SM = Memory.def(Memory.Kind.REG, "C0_CONFIG3_SM", Shared.BIT, 1, C0_CONFIG3.access().bitField(1, 1));
  public static final Memory C0_CONFIG3_TL = Memory.def(Memory.Kind.REG, "C0_CONFIG3_TL", Shared.BIT, 1, C0_CONFIG3.access().bitField(0, 0));
  public static final Memory C0_CONFIG3_ISA = Memory.def(Memory.Kind.REG, "C0_CONFIG3_ISA", CARD(2), 1, C0_CONFIG3.access().bitField(15, 14));
  /**
   * The debug fields alias C0_DEBUG, which is CPR entry 0xB8, number 23 select 0 (23 * 8 = 184).
   */
  public static final Memory C0_DEBUG_DBD =               Memory.def(Memory.Kind.REG, "C0_DEBUG_DBD", Shared.BIT, 1, C0_DEBUG.access().bitField(31, 31));
  public static final Memory C0_DEBUG_DM = Memory.def(Memory.Kind.REG, "C0_DEBUG_DM", Shared.BIT, 1, C0_DEBUG.access().bitField(30, 30));
  public static final Memory C0_DEBUG_NoDCR = Memory.def(Memory.Kind.REG, "C0_DEBUG_NoDCR", Shared.BIT, 1, C0_DEBUG.access().bitField(29, 29));
  public static final Memory C0_DEBUG_IEXI = Memory.def(Memory.Kind.REG, "C0_DEBUG_IEXI", Shared.BIT, 1, C0_DEBUG.access().bitField(20, 20));
  public static final Memory C0_DEBUG_EJTAGver = Memory.def(Memory.Kind.REG, "C0_DEBUG_EJTAGver", CARD(3), 1, C0_DEBUG.access().bitField(17, 15));
  public static final Memory C0_DEBUG_DSS = Memory.def(Memory.Kind.REG, "C0_DEBUG_DSS", Shared.BIT, 1, C0_DEBUG.access().bitField(0, 0));

  /**
   * Main memory array of 2047 WORD elements, so its valid indices run from 0 to 2046.
   */
  public static final Memory MEM =    Memory.def(Memory.Kind.MEM, "MEM", WORD, 2047);
  /**
   * hint holds 0 to 31 and ISAMode holds a single bit; both are REG kind, so they close the
   * __REGISTERS list.
   */
  public static final Memory hint = Memory.def(Memory.Kind.REG, "hint", CARD(5), 1);
  public static final Memory ISAMode =   Memory.def(Memory.Kind.REG, "ISAMode", BIT, 1);
  /**
   * The rest of the scratch values are VAR kind, and their widths bound what they can hold; for
   * example, temp6 holds 0 to 63.
   */
  public static final Memory temp_bit =   Memory.def(Memory.Kind.VAR, "temp_bit", BIT, 1);
  public static final Memory temp6 =   Memory.def(Memory.Kind.VAR, "temp6", CARD(6), 1);
  public static final Memory temp =   Memory.def(Memory.Kind.VAR, "temp", WORD, 1);
  public static final Memory temp0 =   Memory.def(Memory.Kind.VAR, "temp0", WORD, 1);
  public static final Memory temp1 =   Memory.def(Memory.Kind.VAR, "temp1", WORD, 1);
  public static final Memory temp2 =   Memory.def(Memory.Kind.VAR, "temp2", WORD, 1);
  public static final Memory temp3 =   Memory.def(Memory.Kind.VAR, "temp3", WORD, 1);
  public static final Memory temp64 =   Memory.def(Memory.Kind.VAR, "temp64", DWORD, 1);
  public static final Memory temp64_1 =   Memory.def(Memory.Kind.VAR, "temp64_1", DWORD, 1);
  public static final Memory temp64_2 =   Memory.def(Memory.Kind.VAR, "temp64_2", DWORD, 1);
  public static final Memory tempI =   Memory.def(Memory.Kind.VAR, "tempI", INT, 1);
  public static final Memory temp28 =   Memory.def(Memory.Kind.VAR, "temp28", CARD(28), 1);
  /**
   * temp33 and temp65 are one bit wider than WORD and DWORD, enough to hold the sum of two maximal
   * unsigned values of those widths: (2^32 - 1) * 2 = 2^33 - 2.
   */
  public static final Memory temp33 =   Memory.def(Memory.Kind.VAR, "temp33", CARD(33), 1);
  public static final Memory temp65 =   Memory.def(Memory.Kind.VAR, "temp65", CARD(65), 1);
  public static final Memory op_encoding =   Memory.def(Memory.Kind.VAR, "op_encoding", CARD(6), 1);
  public static final Memory temp_address =   Memory.def(Memory.Kind.VAR, "temp_address", WORD, 1);
  /**
   * Two bits pick one of the 4 bytes of a WORD (values 0 to 3), while temp_bit_offset at 6 bits
   * ranges from 0 to 63, enough for any bit position in a DWORD.
   */
  public static final Memory temp_byte_offset =   Memory.def(Memory.Kind.VAR, "temp_byte_offset", CARD(2), 1);
  public static final Memory temp_bit_offset =   Memory.def(Memory.Kind.VAR, "temp_bit_offset", CARD(6), 1);
  public static final Memory load_temp32 =   Memory.def(Memory.Kind.VAR, "load_temp32", WORD, 1);
  public static final Memory temp_address_load =   Memory.def(Memory.Kind.VAR, "temp_address_load", WORD, 1);
  public static final Memory load_address_error =   Memory.def(Memory.Kind.VAR, "load_address_error", WORD, 1);
  public static final Memory store_address_error =   Memory.def(Memory.Kind.VAR, "store_address_error", WORD, 1);
  /**
   * Single-bit flags, each 0 or 1.
   */
  public static final Memory is_delay_slot =   Memory.def(Memory.Kind.VAR, "is_delay_slot", BIT, 1);
  public static final Memory last_branch_instruction =   Memory.def(Memory.Kind.VAR, "last_branch_instruction", BIT, 1);
  public static final Memory jump_address =   Memory.def(Memory.Kind.VAR, "jump_address", WORD, 1);

  /**
   * Every REG-kind definition appears here exactly once, both real storage such as GPR and CPR and
   * the aliases into it, so a C0_ register and the CPR entry it overlays are listed as separate
   * items.
   */
  public static final Memory [] __REGISTERS =
  {
      CIA,
        GPR,
        HI,
        LO,
        CPR,
        C0_INDEX,
        C0_RANDOM,
        C0_ENTRY_LO0,
        C0_ENTRY_LO1,
        C0_CONTEXT,
        C0_PAGE_MASK,
        C0_WIRED,
        C0_BAD_VADDR,
        C0_COUNT,
        C0_ENTRY_HI,
        C0_COMPARE,
        C0_STATUS,
        C0_INTCTL,
        C0_SRSCTL,
        C0_CAUSE,
        C0_EPC,
        C0_PROCESSOR_ID,
        C0_CONFIG0,
        C0_CONFIG0_K0,
        C0_CONFIG1,
        C0_CONFIG2,
        C0_CONFIG3,
        C0_LOAD_LINKED_ADDRESS,
        C0_WATCH_LO,
        C0_WATCH_HI,
        C0_XCONTEXT,
        C0_DEBUG,
        C0_DEBUG_EPC,
        C0_PERFORMANCE_COUNTER,
        C0_ERR_CTRL,

        C0_CACHE_ERR,
    C0_TAG_DATA_LO,
    C0_TAG_DATA_HI,
    C0_ERROR_EPC,
    C0_DESAVE,
    C0_STATUS_RE,
    C0_STATUS_BEV,
    C0_STATUS_UX,
    C0_STATUS_KSU,
    C0_STATUS_UM,
    C0_STATUS_R0,
    C0_STATUS_ERL,
    C0_STATUS_EXL,
    C0_STATUS_IE,
    C0_SRSCTL_HSS,
    C0_SRSCTL_PSS,
    C0_SRSCTL_CSS,
    C0_CONFIG1_M,
    C0_CONFIG1_MMUSize,
    C0_CONFIG1_IS,
    C0_CONFIG1_IL,
    C0_CONFIG1_IA,

    C0_CONFIG1_DS,
    C0_CONFIG1_DL,
    C0_CONFIG1_DA,
    C0_CONFIG1_C2,
    C0_CONFIG1_MD,
    C0_CONFIG1_PC,
    C0_CONFIG1_WR,
    C0_CONFIG1_CA,
    C0_CONFIG1_EP,
    C0_CONFIG1_FP,
    C0_CONFIG3_M,
    C0_CONFIG3_SM,
    C0_CONFIG3_TL,
    C0_CONFIG3_ISA,
    C0_DEBUG_DBD,
    C0_DEBUG_DM,
    C0_DEBUG_NoDCR,
    C0_DEBUG_IEXI,
    C0_DEBUG_EJTAGver,
    C0_DEBUG_DSS,

    hint,
    ISAMode,

  };

  /**
   * Every MEM-kind definition, from the one-bit BRANCH flags to the 2047-word MEM.
   */
  public static final Memory [] __MEMORY =
  {
    BRANCH,
    BRANCH_INSTRUCTION,
    SKIPOP,
    NEXTPC,
    MEM,
  };

  /**
   * Every VAR-kind definition, in declaration order; a new definition above has to be added by
   * hand to the array for its kind, because nothing here builds these arrays automatically.
   */
  public static final Memory [] __VARIABLES =
  {
    tempCPR,
    c0_r_number,
    c0_r_sel,
    temp_bit,
    temp6,
    temp,
    temp0,
    temp1,
    temp2,
    temp3,
    temp64,
    temp64_1,
    temp64_2,
    tempI,
    temp28,
    temp33,
    temp65,
    op_encoding,
    temp_address,
    temp_byte_offset,
    temp_bit_offset,

      load_temp32,
      temp_address_load,
      load_address_error,
      store_address_error,
      is_delay_slot,
      last_branch_instruction,
      jump_address,
      };

  /**
   * Binds the name PC to element 0 of CIA, the register named by the PC constant; CIA has one
   * element, so 0 is its only valid index.
   */
  public static final Label [] __LABELS =
  {
    new Label("PC",CIA, 0),
  };
}
