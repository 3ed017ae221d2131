/*
 * Splits the sequence's input into the ranges that lie between delimiter matches, asking
 * getNextMatch for one match per step. hasNext and next share a lazy state: calcNext fills
 * nextItem once, and next hands it out and resets the state to -1 so the following call computes
 * afresh.
 */
package text

import java.util.NoSuchElementException

/**
 * An iterator over a character sequence that returns the ranges of characters between delimiters.
 */
class DelimitedRangesIterator(
    private val sequence: DelimitedRangesSequence
) : Iterator<IntRange> {

    // 状态码: -1=未计算, 0=无更多结果, 1=有下一个结果
    private var nextState = -1

    // 当前范围的起始索引
    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)

    // 下一次查找分隔符的起始索引
    private var nextSearchIndex = currentStartIndex

    // 当前待返回的范围
    private var nextItem: IntRange? = null

    // 已计算的范围数量（用于限制迭代次数）
    private var counter = 0

    private fun calcNext() {
        // 迭代已结束
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // 达到最大数量限制或超出总长度时，将剩余部分作为结果
            if (sequence.limit > 0 && ++counter >= sequence.limit || nextSearchIndex > sequence.input.length) {
                // If the start equals the input length this range is empty, so a trailing
                // delimiter still produces a final empty range.
                nextItem = currentStartIndex..sequence.input.lastIndex
                nextSearchIndex = -1  // 标记迭代结束
            } else {
                // 调用分隔符查找逻辑
                val match = sequence.getNextMatch(sequence.input, nextSearchIndex)

                if (match == null) {
                    // 没有更多分隔符，将剩余部分作为结果
                    nextItem = currentStartIndex..sequence.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    // 处理找到的分隔符
                    val (index, length) = match
                    // For "a,b" with ',' at index 1, this yields 0..0 and moves the start to 2;
                    // the next call finds no match and returns 2..2.
                    nextItem = currentStartIndex until index

                    // 更新索引
                    currentStartIndex = index + length

                    // 如果找到空分隔符，则需要前进一个字符
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1 // 标记有下一个结果
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) // 如果状态未计算
            calcNext()        // 计算下一步
        return nextState == 1    // 返回是否还有更多结果
    }

    override fun next(): IntRange {
        if (nextState == -1) // 如果状态未计算
            calcNext()        // 计算下一步

        if (nextState == 0) // 没有下一个元素
            throw NoSuchElementException()

        val result = nextItem as IntRange  // 获取当前准备好的结果
        nextItem = null     // 清空临时结果

        nextState = -1       // 重置状态，准备下一次迭代
        return result     // 返回当前结果
    }
}
